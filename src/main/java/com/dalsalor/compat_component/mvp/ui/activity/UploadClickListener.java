package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on iv_upload to CommitRebateActivity.onViewClicked.
 */
public final class UploadClickListener extends DebouncingOnClickListener {
  public final CommitRebateActivity activity;

  public UploadClickListener(CommitRebateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
