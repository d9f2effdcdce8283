/*
 * Handles the tap that closes setPwdPopup and moves on to VerifyPayPswCodeActivity. The user's
 * phone and user id are read from AppParamsUtils.getUserData(), packed into a Bundle, and passed
 * to the activity's payHelper, which opens the target screen with those arguments.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.dalsalor.common.utils.AppParamsUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class BuyAccountVerifyClickListener implements View.OnClickListener {
    public final BuyAccountActivity activity;

    public BuyAccountVerifyClickListener(BuyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.setPwdPopup.dismiss();
        String userPhone = AppParamsUtils.getUserData().getPhone();
        int userId = AppParamsUtils.getUserData().getUserid();
        // The keys "phone" and "userId" are the names the opened screen has to read these values
        // under.
        Bundle extras = new Bundle();
        extras.putString("phone", userPhone);
        extras.putInt("userId", userId);
        activity.payHelper.startActivityWithArgs(VerifyPayPswCodeActivity.class, extras);
    }
}
