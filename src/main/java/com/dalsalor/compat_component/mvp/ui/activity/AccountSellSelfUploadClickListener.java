/*
 * Debounced listener on zjsc_root, attached by AccountSellActivity_ViewBinding; an accepted click
 * is passed with its view to AccountSellActivity.onViewClicked, shared by six views.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AccountSellSelfUploadClickListener extends DebouncingOnClickListener {
  public final AccountSellActivity activity;

  public AccountSellSelfUploadClickListener(AccountSellActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
