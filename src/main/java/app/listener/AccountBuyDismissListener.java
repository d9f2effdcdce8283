/*
 * Click handler that closes the cancel-order popup of the buy-record fragment, after reporting the
 * click to the analytics agent.
 */
package app.listener;

import android.view.View;

import com.dalsalor.compat_component.mvp.ui.fragment.AccountBuyRecourdFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class AccountBuyDismissListener implements View.OnClickListener {

  public final AccountBuyRecourdFragment fragment;

  public AccountBuyDismissListener(AccountBuyRecourdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    // The click is reported before the popup is touched, which goes with the @Instrumented marker
    // on this method.
    VdsAgent.onClick(this, v);
    fragment.cancelOrderPopup.dismiss();
  }
}
