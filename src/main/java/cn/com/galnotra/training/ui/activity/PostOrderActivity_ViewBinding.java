/*
 * Binds five TextViews of PostOrderActivity and routes submit clicks to its onClick. unbind nulls
 * those fields, removes the listener from the stored submit view and nulls it, and throws if it is
 * run twice.
 */
package cn.com.galnotra.training.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;

public class PostOrderActivity_ViewBinding implements Unbinder {
  private PostOrderActivity target;

  /**
   * Kept only so unbind can remove the listener from the submit view, which the activity has no
   * field for.
   */
  private View view7f080099;

  @UiThread
  public PostOrderActivity_ViewBinding(PostOrderActivity target) {
    // With the decor view as root, the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostOrderActivity_ViewBinding(final PostOrderActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'title'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.postorder_account, "field 'account'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.postorder_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.postorder_phone, "field 'phone'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.postorder_more, "field 'more'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postorder_sub, "method 'onClick'");
    view7f080099 = view;
    // The debouncing listener ignores a repeated tap that comes before the next frame, so a quick
    // double tap reaches onClick once.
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
    PostOrderActivity target = this.target;
    // A null target means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.account = null;
    target.name = null;
    target.phone = null;
    target.more = null;

    view7f080099.setOnClickListener(null);
    view7f080099 = null;
  }
}
