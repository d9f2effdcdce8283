/*
 * Handles a click in the platform popup by reporting it to the GrowingIO agent and asking the
 * search activity to show its VIP tip popup.
 */
package com.dalsalor.compat_component.mvp.ui.adapter;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.activity.RechargeGameSearchActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class RechargeSearchClickListener implements View.OnClickListener {

    public final SelectPlatformPopAdapter adapter;

    public RechargeSearchClickListener(SelectPlatformPopAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        // After reporting the click, the adapter's activityCallback is cast to
        // RechargeGameSearchActivity, so it must hold that activity.
        VdsAgent.onClick(this, v);
        ((RechargeGameSearchActivity)adapter.activityCallback).showVipTipPopup();
    }
}
