package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on iv_delete to CommitRebateActivity.onViewClicked.
 */
public final class DeleteClickListener extends DebouncingOnClickListener {
  public final CommitRebateActivity activity;

  public DeleteClickListener(CommitRebateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
