/*
 * Click handler for the cancel button. After the GrowingIO report it only dismisses the activity's
 * setPasswordPopup, which also fires that popup's dismiss listener if one is set.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Cancel on the set pay password popup: closes it.
 */
public final class SetPasswordCancelClickListener implements View.OnClickListener {
    public final BuyVoucherConfirmActivity activity;

    public SetPasswordCancelClickListener(BuyVoucherConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.setPasswordPopup.dismiss();
    }
}
