/*
 * Click handler that reports the click to the GrowingIO agent and then dismisses the fragment's
 * setPasswordPopup.
 */
package app.listener;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.fragment.AccountBuyRecourdFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class AccountBuyCancelClick implements View.OnClickListener {
    public final AccountBuyRecourdFragment fragment;

    public AccountBuyCancelClick(AccountBuyRecourdFragment accountBuyRecourdFragment) {
        this.fragment = accountBuyRecourdFragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The popup is read from the fragment at click time, so it must be assigned before this
        // view can be clicked.
        this.fragment.setPasswordPopup.dismiss();
    }
}
