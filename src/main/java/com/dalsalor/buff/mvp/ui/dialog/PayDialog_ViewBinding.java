/*
 * Wires PayDialog's money text, password field and cancel label from the dialog's content, and
 * routes cancel clicks to onCLick. unbind nulls those fields and removes the listener. Every view
 * is required, so a layout without tv_money, pay_psd or tv_cancel fails at bind time.
 */
package com.dalsalor.buff.mvp.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.mvp.ui.view.PayPsdInputView;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  /**
   * Held only so that unbind can detach the click listener.
   */
  private View cancelView;

  @UiThread
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.payPsd = Utils.findRequiredViewAsType(source, R.id.pay_psd, "field 'payPsd'", PayPsdInputView.class);
    // The cancel id comes from the com.dalsalor.buff.yingyongbao R class, matching the dialog's
    // annotations.
    view = Utils.findRequiredView(source, com.dalsalor.buff.yingyongbao.R.id.tv_cancel, "field 'mTvCancel' and method 'onCLick'");
    target.mTvCancel = Utils.castView(view, com.dalsalor.buff.yingyongbao.R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    // Debounced, so rapid repeat taps on cancel reach onCLick only once until the main thread has
    // handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        target.onCLick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialog target = this.target;
    // The first unbind clears target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMoney = null;
    target.payPsd = null;
    target.mTvCancel = null;

    // Removing the listener drops the anonymous class's reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
