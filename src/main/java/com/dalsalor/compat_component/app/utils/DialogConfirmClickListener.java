/*
 * Forwards a popup button click to VdsAgent, calls the callback's onCancel, and then dismisses the
 * shared PopupUtils.popupWindow. That field must already hold the shown popup when the click
 * arrives.
 */
package com.dalsalor.compat_component.app.utils;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final ActionCallback listener;
    public DialogConfirmClickListener(ActionCallback listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        listener.onCancel();
        PopupUtils.popupWindow.dismiss();
    }
}
