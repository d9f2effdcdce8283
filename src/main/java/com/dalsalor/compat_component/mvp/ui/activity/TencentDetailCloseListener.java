/*
 * Click handler that reports the click to GrowingIO and then dismisses the popup held in the
 * activity's accountPopup field. Nothing else on the screen changes.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/** Close of the Tencent mobile-game detail popup. */
public final class TencentDetailCloseListener implements View.OnClickListener {
    public final RechargeActivity activity;

    public TencentDetailCloseListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // accountPopup must be non-null when this runs.
        activity.accountPopup.dismiss();
    }
}
