package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import com.dalsalor.common.utils.AppParamsUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class RechargeQQCoinPayClickListener implements View.OnClickListener {
    public final RechargeQQCoinActivity activity;

    public RechargeQQCoinPayClickListener(RechargeQQCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        RechargeQQCoinActivity activity = this.activity;
        // The bundle starts from verifyExtra and carries the current user's phone and id, as in
        // the prop-trade verify click, and opens the pay-password code check.
        BaseBundle bundle = android.support.v4.media.b_2.b(activity.verifyExtra);
        bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
        bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
        activity.router.start(new Intent(activity, VerifyPayPswCodeActivity.class).putExtras((Bundle) bundle));
    }
}
