/*
 * Click handler for the balance-short popup: it closes the popup, then opens the balance recharge
 * screen through the app's activity navigator.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.dalsalor.compat_component.mvp.ui.activity.RechargeBalanceActivity;
import com.dalsalor.compat_component.mvp.ui.fragment.AccountBuyRecourdFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import navigation.ActivityNavigator;

public final class AccountBuyRechargeListener implements View.OnClickListener {

  public final AccountBuyRecourdFragment fragment;

  public AccountBuyRechargeListener(AccountBuyRecourdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    // The popup is dismissed first, so it is already closed when the new screen is started.
    fragment.balanceShortPopup.dismiss();
    // The intent is built against the fragment's activity, so the fragment must be attached when
    // the click arrives.
    Intent intent = new Intent(fragment.getActivity(), RechargeBalanceActivity.class);
    ActivityNavigator.navigate(intent);
  }
}
