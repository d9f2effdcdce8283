/*
 * Closes RechargeActivity's regionPopup when the close view is tapped, after handing the click to
 * VdsAgent. Any dismiss listener on that popup runs as part of dismiss().
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class RechargeDialogCloseClickListener implements View.OnClickListener {
    public final RechargeActivity activity;

    public RechargeDialogCloseClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.regionPopup.dismiss();
    }
}
