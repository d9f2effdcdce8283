/*
 * Dismisses PropTradeConfirmActivity's popupWindow when the attached view is clicked, after
 * reporting the click to the GrowingIO agent.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class PropTradeCloseClickListener implements View.OnClickListener {
    public final PropTradeConfirmActivity activity;

    public PropTradeCloseClickListener(PropTradeConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // popupWindow must already be set on the activity, or this call fails.
        activity.popupWindow.dismiss();
    }
}
