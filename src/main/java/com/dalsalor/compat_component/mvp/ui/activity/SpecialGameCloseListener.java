/*
 * Click handler that reports the click to GrowingIO and then dismisses the popup held in the
 * activity's regionPopup field.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/** Close of the special-game recharge tip: the tip popup is dismissed. */
public final class SpecialGameCloseListener implements View.OnClickListener {
    public final RechargeActivity activity;

    public SpecialGameCloseListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // There is no null check, so regionPopup must be set before this listener can fire.
        activity.regionPopup.dismiss();
    }
}
