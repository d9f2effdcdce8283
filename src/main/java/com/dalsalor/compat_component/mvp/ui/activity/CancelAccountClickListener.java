/*
 * Debounced listener for tv_cancel_account: it keeps a reference to AccountSecurityActivity and
 * hands each accepted click, with its view, to onViewClicked.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelAccountClickListener extends DebouncingOnClickListener {
  public final AccountSecurityActivity activity;

  public CancelAccountClickListener(AccountSecurityActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
