/*
 * Binds PayDialog's money text, password input and cancel view from a source view, sending cancel
 * clicks through a debouncing listener to target.onCLick. unbind clears those fields and the click
 * listener.
 */
package com.dalsalor.compat_component.mvp.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.ui.view.PayPsdInputView;

public class PayDialog_ViewBinding implements Unbinder {
  public PayDialog target;

  public View viewTvCancel;

  public PayDialog_ViewBinding(PayDialog target, View source) {
    this.target = target;

    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.payPsd = Utils.findRequiredViewAsType(source, R.id.pay_psd, "field 'payPsd'", PayPsdInputView.class);
    View view;
    // findRequiredView throws if the view is missing. The same view is then cast to TextView and
    // also kept in viewTvCancel so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onCLick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onCLick(v);
      }
    });
  }

  @Override
  public final void unbind() {
    PayDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;
    target.payPsd = null;
    target.mTvCancel = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
