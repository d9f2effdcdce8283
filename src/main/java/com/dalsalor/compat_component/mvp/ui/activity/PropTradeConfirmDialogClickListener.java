/*
 * Closes the trade confirmation screen's popup when the view it is attached to is clicked, after
 * reporting the click to GrowingIO.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class PropTradeConfirmDialogClickListener implements View.OnClickListener {
    public final PropTradeConfirmActivity activity;

    public PropTradeConfirmDialogClickListener(PropTradeConfirmActivity propTradeConfirmActivity) {
        this.activity = propTradeConfirmActivity;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // popupWindow is read at click time, so it must already be built when the click arrives.
        this.activity.popupWindow.dismiss();
    }
}
