/*
 * Tap handler that dismisses RechargeRecordActivity's popup, passing the click to VdsAgent first.
 * Nothing else on the screen changes.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class RechargeRecordDismissClickListener implements View.OnClickListener {
    public final RechargeRecordActivity activity;

    public RechargeRecordDismissClickListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // dismiss() also fires any OnDismissListener set on the popup.
        activity.popup.dismiss();
    }
}
