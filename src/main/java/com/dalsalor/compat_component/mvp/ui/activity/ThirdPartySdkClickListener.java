/*
 * Debounced listener attached to rl_third_party_sdk; each click that passes the base class filter
 * is handed, with its view, to AccountSecurityActivity.onViewClicked.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ThirdPartySdkClickListener extends DebouncingOnClickListener {
  public final AccountSecurityActivity activity;

  public ThirdPartySdkClickListener(AccountSecurityActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
