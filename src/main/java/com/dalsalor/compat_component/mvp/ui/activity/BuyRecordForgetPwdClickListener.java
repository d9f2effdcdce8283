/*
 * Click handler for the wrong-password popup's forgot-password action. It closes the popup and
 * opens VerifyPayPswCodeActivity, passing the current user's phone number and user id.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.dalsalor.common.utils.AppParamsUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class BuyRecordForgetPwdClickListener implements View.OnClickListener {
    public final BuyRecordDetailActivity activity;
    public BuyRecordForgetPwdClickListener(BuyRecordDetailActivity activity) { this.activity = activity; }

    @Override
    @Instrumented
    public final void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Closing the popup before navigating means it is not left open when the user returns to
        // this screen.
        activity.wrongPasswordPopup.dismiss();
        // Extras use the keys "phone" (String) and "userId" (int). Both values come from separate
        // calls to AppParamsUtils.getUserData().
        Bundle payInfo = new Bundle();
        payInfo.putString("phone", AppParamsUtils.getUserData().getPhone());
        payInfo.putInt("userId", AppParamsUtils.getUserData().getUserid());
        // Navigation goes through the activity's payHelper rather than a direct startActivity
        // call.
        activity.payHelper.startActivityWithArgs(VerifyPayPswCodeActivity.class, payInfo);
    }
}
