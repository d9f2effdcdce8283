/*
 * Sends debounced clicks on rl_privacy_agreement to AccountSecurityActivity.onViewClicked; the
 * clicked view is passed on because ten views share that handler.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PrivacyAgreementClickListener extends DebouncingOnClickListener {
  public final AccountSecurityActivity activity;

  public PrivacyAgreementClickListener(AccountSecurityActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
