package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * On click, opens customer service for the activity's platformId with the page label "充值页" through
 * CustomerServiceUtils, then closes the VIP popup.
 */
public final class RechargeServiceClickListener implements View.OnClickListener {
    public final RechargeActivity activity;

    public RechargeServiceClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        CustomerServiceUtils.openServiceWithResult(activity.platformId, "充值页", activity);
        // vipPopup must be set on the activity, since it is dismissed right after service opens.
        activity.vipPopup.dismiss();
    }
}
