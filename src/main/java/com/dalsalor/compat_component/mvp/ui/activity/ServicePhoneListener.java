/*
 * Click handler that reports the click to the GrowingIO agent and then dismisses the activity's
 * vipPopup, doing nothing else.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/** Cancel of the too-many-wrong-passwords popup: it only closes. */
public final class ServicePhoneListener implements View.OnClickListener {
    public final RechargeActivity activity;

    public ServicePhoneListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // There is no null check, so vipPopup must be set before this can fire.
        activity.vipPopup.dismiss();
    }
}
