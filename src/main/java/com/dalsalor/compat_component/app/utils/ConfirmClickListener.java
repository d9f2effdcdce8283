/*
 * Reports the click to the analytics agent, runs the stored callback, then dismisses the popup
 * window held statically in PopupUtils, so the callback runs while the popup is still showing.
 */
package com.dalsalor.compat_component.app.utils;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class ConfirmClickListener implements View.OnClickListener {
    public final ActionCallback callback;

    public ConfirmClickListener(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        callback.onCancel();
        PopupUtils.popupWindow.dismiss();
    }
}
