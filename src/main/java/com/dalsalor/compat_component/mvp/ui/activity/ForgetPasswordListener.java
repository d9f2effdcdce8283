/*
 * Click handler that sends a RechargeActivity user from the wrong-password popup to the
 * pay-password phone check.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import android.content.Intent;
import android.os.Bundle;

import com.dalsalor.common.utils.AppParamsUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/** Forgot password on the wrong pay password popup: it closes and the phone check before a new pay password opens. */
public final class ForgetPasswordListener implements View.OnClickListener {
    public final RechargeActivity activity;

    public ForgetPasswordListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // popupWindow must already be set when the click arrives; it is dismissed before the next
        // screen starts.
        activity.popupWindow.dismiss();
        // Phone and user id are read from the stored user data at click time and travel together
        // inside the "args" bundle extra.
        Bundle bundle = new Bundle();
        bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
        bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
        Intent intent = new Intent(activity, VerifyPayPswCodeActivity.class);
        intent.putExtra("args", bundle);
        activity.startActivity(intent);
    }
}
