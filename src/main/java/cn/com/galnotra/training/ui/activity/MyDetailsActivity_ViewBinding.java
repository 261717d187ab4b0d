/*
 * Wires the views of a MyDetailsActivity layout into that activity's fields and sends clicks from
 * nine views to its single onClick method. The constructor looks up each view by id under a given
 * root, casts it and stores it in the target's field where there is one, and keeps a private
 * reference to each clickable view so its listener can be removed later. unbind undoes all of this
 * once: it clears the target's fields and the listeners and nulls its own references, so a second
 * call fails.
 */
package cn.com.galnotra.training.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.galnotra.training.R;
import cn.com.imageselect.widget.RoundImageView;

public class MyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private MyDetailsActivity target;

  /**
   * Each private View field holds one view that was given a click listener and is kept only so
   * unbind can detach it. The last three have no matching field on the target.
   */
  private View view7f0800b9;

  private View view7f080125;

  private View view7f080146;

  private View view7f0801ac;

  private View view7f080001;

  private View view7f080003;

  private View view7f0800a0;

  private View view7f0800a1;

  private View view7f0800a2;

  @UiThread
  public MyDetailsActivity_ViewBinding(MyDetailsActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDetailsActivity_ViewBinding(final MyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: ButterKnife throws with this description if the id is absent. The
    // message names both the field and the method, so the error shows what was being bound.
    view = Utils.findRequiredView(source, R.id.my_head, "field 'head' and method 'onClick'");
    target.head = Utils.castView(view, R.id.my_head, "field 'head'", RoundImageView.class);
    view7f0800b9 = view;
    // All nine listeners forward to the same target.onClick, so that method must tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // name, signature and account are bound without click handling, so no private reference is
    // kept for them and unbind only clears the target's fields.
    target.name = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'name'", EditText.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.my_signature, "field 'signature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.my_signout, "field 'loging' and method 'onClick'");
    target.loging = Utils.castView(view, R.id.my_signout, "field 'loging'", LinearLayout.class);
    view7f080125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_edit, "field 'titleEdit' and method 'onClick'");
    target.titleEdit = Utils.castView(view, R.id.tv_title_edit, "field 'titleEdit'", TextView.class);
    view7f080146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.account = Utils.findRequiredViewAsType(source, R.id.my_account, "field 'account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_address_updatepass, "field 'updatepass' and method 'onClick'");
    target.updatepass = Utils.castView(view, R.id.my_address_updatepass, "field 'updatepass'", LinearLayout.class);
    view7f0801ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_abboutme, "field 'abboutme' and method 'onClick'");
    target.abboutme = Utils.castView(view, R.id.my_abboutme, "field 'abboutme'", LinearLayout.class);
    view7f080001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_salesaccount, "field 'salesaccount' and method 'onClick'");
    target.salesaccount = Utils.castView(view, R.id.my_salesaccount, "field 'salesaccount'", LinearLayout.class);
    view7f080003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three views are bound for clicks only. The activity keeps no field for them, so the
    // only reference to each is held here.
    view = Utils.findRequiredView(source, R.id.my_edit, "method 'onClick'");
    view7f0800a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address_edit, "method 'onClick'");
    view7f0800a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_signature_edit, "method 'onClick'");
    view7f0800a2 = view;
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
    MyDetailsActivity target = this.target;
    // A second call finds target already null, and the view fields below are null too, so it is
    // rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other fields. If a later step throws, the binding still counts
    // as unbound.
    this.target = null;

    target.head = null;
    target.name = null;
    target.signature = null;
    target.loging = null;
    target.titleEdit = null;
    target.account = null;
    target.updatepass = null;
    target.abboutme = null;
    target.salesaccount = null;

    // Detaching each listener drops the anonymous class's captured reference to the activity, so a
    // view that outlives the activity does not keep it alive.
    view7f0800b9.setOnClickListener(null);
    view7f0800b9 = null;
    view7f080125.setOnClickListener(null);
    view7f080125 = null;
    view7f080146.setOnClickListener(null);
    view7f080146 = null;
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
    view7f080001.setOnClickListener(null);
    view7f080001 = null;
    view7f080003.setOnClickListener(null);
    view7f080003 = null;
    view7f0800a0.setOnClickListener(null);
    view7f0800a0 = null;
    view7f0800a1.setOnClickListener(null);
    view7f0800a1 = null;
    view7f0800a2.setOnClickListener(null);
    view7f0800a2 = null;
  }
}
