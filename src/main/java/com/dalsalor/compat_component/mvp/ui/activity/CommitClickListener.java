package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced commit button click to onViewClicked with the clicked view.
 */
public final class CommitClickListener extends DebouncingOnClickListener {
  public final AccountSellActivity activity;

  public CommitClickListener(AccountSellActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
