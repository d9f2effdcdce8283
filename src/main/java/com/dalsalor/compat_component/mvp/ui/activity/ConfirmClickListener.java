/*
 * When a view is clicked, this closes the voucher screen's error popup, toggles the soft keyboard
 * and then opens the pay-password input. VdsAgent.onClick first reports the click to GrowingIO.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.dalsalor.common.utils.KeyboardUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class ConfirmClickListener implements View.OnClickListener {
  public final BuyVoucherConfirmActivity activity;
  
  public ConfirmClickListener(BuyVoucherConfirmActivity activity) {
    this.activity = activity;
  }
  
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    this.activity.errorPopup.dismiss();
    KeyboardUtils.toggleSoftInput(this.activity);
    this.activity.showPayPasswordInput();
  }
}
