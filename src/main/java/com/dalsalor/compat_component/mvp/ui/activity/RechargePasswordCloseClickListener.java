/*
 * Close button handler for the recharge password popup. It reports the click to the GrowingIO
 * agent and dismisses the activity's passwordPopup, with nothing else done.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class RechargePasswordCloseClickListener implements View.OnClickListener{
    public final RechargeActivity activity;

    public RechargePasswordCloseClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.passwordPopup.dismiss();
    }
}
