package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced commit button click to onViewClicked with the clicked view.
 * Sends debounced clicks on btn_rebate_commit to CommitRebateActivity.onViewClicked.
 * Forwards commit-button clicks to onViewClicked. The base class drops repeat clicks in quick
 * succession.
 * Debounced forwarder for the commit button. Rapid repeat taps are dropped, so the pay dialog
 * opens once.
 * Each constructor sets the field of its own host; doClick forwards to the host that is set.
 */
public final class CommitClickListener extends DebouncingOnClickListener {
  public AccountSellActivity activity;
  public CommitRebateActivity commitRebateActivity;
  public DrawingsActivity drawingsActivity;
  public WithdrawActivity withdrawActivity;

  public CommitClickListener(AccountSellActivity activity) {
    this.activity = activity;
  }

  public CommitClickListener(CommitRebateActivity activity) {
    this.commitRebateActivity = activity;
  }

  public CommitClickListener(DrawingsActivity activity) {
    this.drawingsActivity = activity;
  }

  public CommitClickListener(WithdrawActivity withdrawActivity) {
    this.withdrawActivity = withdrawActivity;
  }

  @Override
  public final void doClick(View p0) {
    if (commitRebateActivity != null) {
      commitRebateActivity.onViewClicked(p0);
    } else if (drawingsActivity != null) {
      drawingsActivity.onViewClicked(p0);
    } else if (withdrawActivity != null) {
      this.withdrawActivity.onClick(p0);
    } else {
      activity.onViewClicked(p0);
    }
  }
}
