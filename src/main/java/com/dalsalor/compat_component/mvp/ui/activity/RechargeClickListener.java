/*
 * On click, this dismisses the recharge screen's popup and toggles the soft keyboard. It then
 * opens the pay-password input with the activity's current payPasswordState. The click is first
 * reported through VdsAgent.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.dalsalor.common.utils.KeyboardUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class RechargeClickListener implements View.OnClickListener {
  public final RechargeActivity activity;
  
  public RechargeClickListener(RechargeActivity activity) {
    this.activity = activity;
  }
  
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    this.activity.popupWindow.dismiss();
    KeyboardUtils.toggleSoftInput(this.activity);
    this.activity.showPayPsdInput(this.activity.payPasswordState);
  }
}
