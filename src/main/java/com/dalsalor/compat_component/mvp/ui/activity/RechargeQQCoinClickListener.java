/*
 * Confirm button handler for the QQ coin recharge popup. It dismisses the popup, toggles the soft
 * keyboard, and then submits the recharge through the activity.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.dalsalor.common.utils.KeyboardUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class RechargeQQCoinClickListener implements View.OnClickListener {
    public final RechargeQQCoinActivity activity;

    public RechargeQQCoinClickListener(RechargeQQCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.confirmPopup.dismiss();
        // Toggling hides the keyboard if it is showing and shows it if it is hidden.
        KeyboardUtils.toggleSoftInput(activity);
        activity.submitRecharge();
    }
}
