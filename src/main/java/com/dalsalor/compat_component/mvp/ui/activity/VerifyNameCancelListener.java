/*
 * Closes the activity's loadingPopup, which this listener treats as the real-name popup, after
 * passing the click to the GrowingIO agent.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/** Cancel of the real-name popup: it only closes. */
public final class VerifyNameCancelListener implements View.OnClickListener {
    public final RechargeActivity activity;

    public VerifyNameCancelListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The agent sees the click before anything changes.
        VdsAgent.onClick(this, view);
        activity.loadingPopup.dismiss();
    }
}
