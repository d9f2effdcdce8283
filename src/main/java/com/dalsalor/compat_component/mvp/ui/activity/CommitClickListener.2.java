package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on btn_rebate_commit to CommitRebateActivity.onViewClicked.
 */
public final class CommitClickListener extends DebouncingOnClickListener {
  public final CommitRebateActivity activity;

  public CommitClickListener(CommitRebateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
