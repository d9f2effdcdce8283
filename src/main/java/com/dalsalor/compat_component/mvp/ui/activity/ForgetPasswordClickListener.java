package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalsalor.common.utils.AppParamsUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forgot password on the wrong pay password popup: closes it and opens the phone check before a new pay password.
 */
public final class ForgetPasswordClickListener implements View.OnClickListener {
    public final BuyVoucherConfirmActivity activity;

    public ForgetPasswordClickListener(BuyVoucherConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.errorPopup.dismiss();
        // The pay password is set or reset after the phone's code is verified; phone and user id
        // come from the stored user data at click time.
        Bundle bundle = new Bundle();
        bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
        bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
        Intent intent = new Intent(activity, VerifyPayPswCodeActivity.class);
        intent.putExtra("args", bundle);
        activity.startActivity(intent);
    }
}
