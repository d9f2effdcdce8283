/*
 * Forwards debounced clicks on rl_pay_psw to AccountSecurityActivity.onViewClicked, passing the
 * view so the shared handler can identify it.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PayPswClickListener extends DebouncingOnClickListener {
  public final AccountSecurityActivity activity;

  public PayPswClickListener(AccountSecurityActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
