/*
 * Leaves the purchase flow for pay password recovery: the popup closes first, then the screen's
 * payHelper starts VerifyPayPswCodeActivity with the user's phone and id.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.os.Bundle;

import com.dalsalor.common.utils.AppParamsUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Wrong-password popup: closes it and opens pay password code verification for the logged-in user.
 */
public final class BuyAccountForgetPwdClickListener implements View.OnClickListener {
    public final BuyAccountActivity activity;

    public BuyAccountForgetPwdClickListener(BuyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.errorPwdPopup.dismiss();
        // The keys are plain strings, "phone" and "userId", so the receiving screen must read them
        // under the same names.
        Bundle extras = new Bundle();
        // Both values come from AppParamsUtils.getUserData at click time, so they follow whoever
        // is logged in then; getUserData is called once for each value.
        extras.putString("phone", AppParamsUtils.getUserData().getPhone());
        extras.putInt("userId", AppParamsUtils.getUserData().getUserid());
        activity.payHelper.startActivityWithArgs(VerifyPayPswCodeActivity.class, extras);
    }
}
