/*
 * Click handler that first reports the click to GrowingIO and closes the activity's vipPopup. It
 * then opens customer service for the activity's platformId, passing a recharge-screen label and
 * the activity.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/** Confirm of the too-many-wrong-passwords popup: it closes and customer service opens for the platform. */
public final class ServiceConfirmListener implements View.OnClickListener {
    public final RechargeActivity activity;

    public ServiceConfirmListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Dismissing first means the popup is closed even if opening customer service throws.
        activity.vipPopup.dismiss();
        CustomerServiceUtils.openServiceWithResult(activity.platformId, "充值界面", activity);
    }
}
