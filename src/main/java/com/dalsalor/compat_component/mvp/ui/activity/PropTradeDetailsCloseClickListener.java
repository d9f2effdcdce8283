/*
 * Closes PropTradeDetailsActivity's popup when its close view is tapped, passing the click to
 * VdsAgent first. The dismiss() call also fires any OnDismissListener attached to that popup.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class PropTradeDetailsCloseClickListener implements View.OnClickListener {
    public final PropTradeDetailsActivity activity;

    public PropTradeDetailsCloseClickListener(PropTradeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.popup.dismiss();
    }
}
