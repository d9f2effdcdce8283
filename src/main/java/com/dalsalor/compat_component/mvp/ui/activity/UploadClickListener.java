package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on iv_upload to CommitRebateActivity.onViewClicked.
 * Forwards debounced clicks on iv_upload to RechargeActivity.onClick, passing the clicked view.
 * Each constructor sets the field of its own host; doClick forwards to the host that is set.
 */
public final class UploadClickListener extends DebouncingOnClickListener {
  public CommitRebateActivity activity;
  public RechargeActivity rechargeActivity;

  public UploadClickListener(CommitRebateActivity activity) {
    this.activity = activity;
  }

  public UploadClickListener(RechargeActivity activity) {
    this.rechargeActivity = activity;
  }

  @Override
  public void doClick(View view) {
    if (rechargeActivity != null) {
      rechargeActivity.onClick(view);
    } else {
      activity.onViewClicked(view);
    }
  }
}
