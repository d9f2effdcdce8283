/*
 * Close button handler for the VIP web screen's popup. It reports the click to the GrowingIO agent
 * and dismisses the activity's popupWindow, with nothing else done.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class VipWebCloseClickListener implements View.OnClickListener {
    public final VipWebActivity activity;

    public VipWebCloseClickListener(VipWebActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.popupWindow.dismiss();
    }
}
