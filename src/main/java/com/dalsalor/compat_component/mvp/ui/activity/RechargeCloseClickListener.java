/*
 * Closes RechargeActivity's account help popup when the bound view is tapped, after reporting the
 * click to VdsAgent.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class RechargeCloseClickListener implements View.OnClickListener {
    public final RechargeActivity activity;

    public RechargeCloseClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only dismisses; no other activity state changes.
        activity.accountHelpPopup.dismiss();
    }
}
