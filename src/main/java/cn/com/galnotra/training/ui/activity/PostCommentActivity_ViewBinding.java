/*
 * Binds four views of PostCommentActivity into its fields and sends clicks on the submit view to
 * its onClick. It keeps that view so unbind can remove the listener. unbind clears everything once
 * and throws if it is called again.
 */
package cn.com.galnotra.training.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

public class PostCommentActivity_ViewBinding implements Unbinder {
  private PostCommentActivity target;

  private View view7f080110;

  @UiThread
  public PostCommentActivity_ViewBinding(PostCommentActivity target) {
    // Searches from the window's decor view, so the ids may be anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostCommentActivity_ViewBinding(final PostCommentActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'editText'", EditText.class);
    // The submit view is bound for clicks only, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.sub, "method 'onClick'");
    view7f080110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCommentActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.type = null;
    target.content = null;
    target.editText = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view7f080110.setOnClickListener(null);
    view7f080110 = null;
  }
}
