/*
 * Opens VerifyPayPswCodeActivity from the prop-trade confirm screen with a bundle built from the
 * activity's verifyExtra plus the logged-in user's phone and id.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.dalsalor.common.utils.AppParamsUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class PropTradeVerifyClickListener implements View.OnClickListener {
    public final PropTradeConfirmActivity activity;

    public PropTradeVerifyClickListener(PropTradeConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        PropTradeConfirmActivity activity = this.activity;
        Bundle bundle = android.support.v4.media.b_2.b(activity.verifyExtra);
        // phone and userId are put after the base bundle is made, so they overwrite any earlier
        // keys with the same names.
        bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
        bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
        activity.navigator.startActivity(VerifyPayPswCodeActivity.class, bundle);
    }
}
