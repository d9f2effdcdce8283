/*
 * Closes the activity's popup and opens VerifyPayPswCodeActivity through activityRouter. The phone
 * and userId passed in the Bundle come from fields on ModifyPayPswActivity, not from the global
 * user data.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class ModifyPayPswVerifyClickListener implements View.OnClickListener {

    public final ModifyPayPswActivity activity;

    public ModifyPayPswVerifyClickListener(ModifyPayPswActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The popup is closed before navigating, so it is not left showing over the activity.
        activity.popupWindow.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("phone", activity.phone);
        bundle.putInt("userId", activity.userId);
        activity.activityRouter.startActivityWithArgs(VerifyPayPswCodeActivity.class,bundle);
    }
}
