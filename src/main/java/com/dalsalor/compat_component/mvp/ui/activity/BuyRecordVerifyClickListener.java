/*
 * Handles the verify button of the set-password popup. It closes the popup, then opens
 * VerifyPayPswCodeActivity through the activity's payHelper. The logged-in user's phone and user
 * id are passed in a Bundle under the keys "phone" and "userId".
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.dalsalor.common.utils.AppParamsUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class BuyRecordVerifyClickListener implements View.OnClickListener {

    public final BuyRecordDetailActivity activity;

    public BuyRecordVerifyClickListener(BuyRecordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The popup is closed before navigating, so it is not left showing over this activity.
        activity.setPasswordPopup.dismiss();
        Bundle bundle = new Bundle();
        // Both values are read from the global user data at click time, not from fields of this
        // activity.
        bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
        bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
        activity.payHelper.startActivityWithArgs(VerifyPayPswCodeActivity.class,bundle);
    }
}
