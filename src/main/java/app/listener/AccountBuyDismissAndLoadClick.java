/*
 * Click handler that reports the click to the GrowingIO agent, closes the fragment's
 * wrongPasswordPopup and then calls showPasswordInput on the same fragment.
 */
package app.listener;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.fragment.AccountBuyRecourdFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class AccountBuyDismissAndLoadClick implements View.OnClickListener {
    public final AccountBuyRecourdFragment fragment;

    public AccountBuyDismissAndLoadClick(AccountBuyRecourdFragment accountBuyRecourdFragment) {
        this.fragment = accountBuyRecourdFragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        AccountBuyRecourdFragment accountBuyRecourdFragment = this.fragment;
        // The dismiss runs before showPasswordInput, so that call finds wrongPasswordPopup already
        // closed.
        accountBuyRecourdFragment.wrongPasswordPopup.dismiss();
        accountBuyRecourdFragment.showPasswordInput();
    }
}
