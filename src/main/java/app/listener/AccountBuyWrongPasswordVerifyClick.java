/*
 * Click handler that closes wrongPasswordPopup and then starts VerifyPayPswCodeActivity through
 * payManager with a Bundle of the user's phone and user id; apart from the popup it dismisses, it
 * matches AccountBuyVerifyPswClick.
 */
package app.listener;

import android.os.Bundle;
import android.view.View;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.mvp.ui.activity.VerifyPayPswCodeActivity;
import com.dalsalor.compat_component.mvp.ui.fragment.AccountBuyRecourdFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class AccountBuyWrongPasswordVerifyClick implements View.OnClickListener {
    public final AccountBuyRecourdFragment fragment;

    public AccountBuyWrongPasswordVerifyClick(AccountBuyRecourdFragment accountBuyRecourdFragment) {
        this.fragment = accountBuyRecourdFragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        AccountBuyRecourdFragment accountBuyRecourdFragment = this.fragment;
        accountBuyRecourdFragment.wrongPasswordPopup.dismiss();
        Bundle bundle = new Bundle();
        // The Bundle uses the key "phone" for a String and "userId" for an int, so the receiving
        // activity must read them with those exact keys and types.
        bundle.putString("phone", AppParamsUtils.getUserData().getPhone());
        bundle.putInt("userId", AppParamsUtils.getUserData().getUserid());
        accountBuyRecourdFragment.payManager.startActivityWithArgs(VerifyPayPswCodeActivity.class, bundle);
    }
}
