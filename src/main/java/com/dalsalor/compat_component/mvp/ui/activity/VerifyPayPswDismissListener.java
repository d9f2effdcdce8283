/*
 * Click handler that dismisses VerifyPayPswCodeActivity's popup window after reporting the click
 * to VdsAgent; the activity itself stays open.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class VerifyPayPswDismissListener implements View.OnClickListener {
    public final VerifyPayPswCodeActivity activity;

    public VerifyPayPswDismissListener(VerifyPayPswCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the popup is dismissed; nothing else on the activity changes.
        activity.popupWindow.dismiss();
    }
}
