/*
 * Handles the set-password tap of the fragment's setPasswordPopup. It dismisses the popup, then
 * starts VerifyPayPswCodeActivity through the fragment's payUtils with the current user's phone
 * and user id.
 */
package app.listener;

import android.os.Bundle;
import android.view.View;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.mvp.ui.activity.VerifyPayPswCodeActivity;
import com.dalsalor.compat_component.mvp.ui.fragment.PropTradeListWaitPayFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Set password on the orders-waiting-for-payment popup: closes it and opens the phone check before a new pay password.
 */
public final class SetPasswordClickListener implements View.OnClickListener {
    public final PropTradeListWaitPayFragment fragment;

    public SetPasswordClickListener(PropTradeListWaitPayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        fragment.setPasswordPopup.dismiss();
        Bundle bundle = new Bundle();
        // The keys "phone" and "userId" must match what the target activity reads. Both values are
        // read from getUserData() at click time, not when the listener is built.
        bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
        bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
        fragment.payUtils.startActivityWithArgs(VerifyPayPswCodeActivity.class, bundle);
    }
}
