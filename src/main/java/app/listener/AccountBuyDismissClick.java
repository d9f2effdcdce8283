/*
 * Click handler that reports the click to the GrowingIO agent and dismisses the fragment's
 * balanceShortPopup; it does nothing else.
 */
package app.listener;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.fragment.AccountBuyRecourdFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class AccountBuyDismissClick implements View.OnClickListener {
    public final AccountBuyRecourdFragment fragment;

    public AccountBuyDismissClick(AccountBuyRecourdFragment accountBuyRecourdFragment) {
        this.fragment = accountBuyRecourdFragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public final void onClick(View view) {
        VdsAgent.onClick(this, view);
        // balanceShortPopup is read from the fragment on each click, so it has to be set before
        // the listener's view can be clicked.
        this.fragment.balanceShortPopup.dismiss();
    }
}
