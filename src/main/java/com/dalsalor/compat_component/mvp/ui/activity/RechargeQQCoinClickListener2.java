package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.dalsalor.common.utils.AppParamsUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Click handler for one RechargeQQCoinActivity. It puts the signed-in user's phone and user id
 * into the bundle obtained from that activity's bundleData and opens the pay-password code check
 * with it.
 */
public final class RechargeQQCoinClickListener2 implements View.OnClickListener {

    public final RechargeQQCoinActivity activity;

    public RechargeQQCoinClickListener2(RechargeQQCoinActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        RechargeQQCoinActivity rechargeQQCoinActivity = this.activity;
        BaseBundle bundle = android.support.v4.media.b_2.b(rechargeQQCoinActivity.bundleData);
        // User data is read when the click happens, so it reflects the current login rather than
        // the login when the screen opened.
        bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
        bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
        rechargeQQCoinActivity.getClass();
        rechargeQQCoinActivity.router.start(new Intent(rechargeQQCoinActivity, VerifyPayPswCodeActivity.class).putExtras((Bundle) bundle));
    }
}
