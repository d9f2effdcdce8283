/*
 * Butter Knife binding for ModifyPayPswActivity. The constructor looks up the title bar, password
 * input and submit button on the source view, and routes clicks on the submit button and the
 * forget-password link to the activity's onClick through debouncing listeners. unbind reverses
 * this once, nulling the injected fields and removing both click listeners.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;
import com.dalsalor.buff.mvp.ui.view.PayPsdInputView;

public class ModifyPayPswActivity_ViewBinding implements Unbinder {
  private ModifyPayPswActivity target;

  private View viewSubmit;

  /**
   * The forget link has no field in the activity, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View viewForgetPayPsw;

  @UiThread
  public ModifyPayPswActivity_ViewBinding(final ModifyPayPswActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing from the inflated layout, so a layout that
    // drops one of these views fails at bind time.
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TitleLayout.class);
    target.payview = Utils.findRequiredViewAsType(source, R.id.payview, "field 'payview'", PayPsdInputView.class);
    view = Utils.findRequiredView(source, R.id.bt_summit, "field 'bt_summit' and method 'onClick'");
    target.bt_summit = Utils.castView(view, R.id.bt_summit, "field 'bt_summit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pay_psw, "method 'onClick'");
    viewForgetPayPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPayPswActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout = null;
    target.payview = null;
    target.bt_summit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewForgetPayPsw.setOnClickListener(null);
    viewForgetPayPsw = null;
  }
}
