package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends debounced clicks on iv_delete to CommitRebateActivity.onViewClicked.
 * Forwards iv_del clicks to the activity; the debouncing base class filters rapid repeated clicks.
 * Forwards debounced clicks on iv_delete to RechargeActivity.onClick, passing the clicked view.
 * Forwards iv_delete clicks to onViewClicked, debounced so rapid repeats are dropped.
 * Debounced listener for iv_del. It forwards to the activity's shared onViewClicked, which
 * dispatches by view.
 * Each constructor sets the field of its own host; doClick forwards to the host that is set.
 */
public final class DeleteClickListener extends DebouncingOnClickListener {
  public CommitRebateActivity activity;
  public PhoneVetifyActivity phoneVetifyActivity;
  public RechargeActivity rechargeActivity;
  public RechargeGameSearchActivity rechargeGameSearchActivity;
  public RoleMarketActivity roleMarketActivity;

  public DeleteClickListener(CommitRebateActivity activity) {
    this.activity = activity;
  }

  public DeleteClickListener(PhoneVetifyActivity activity) {
    this.phoneVetifyActivity = activity;
  }

  public DeleteClickListener(RechargeActivity activity) {
    this.rechargeActivity = activity;
  }

  public DeleteClickListener(RechargeGameSearchActivity activity) {
    this.rechargeGameSearchActivity = activity;
  }

  public DeleteClickListener(RoleMarketActivity activity) {
    this.roleMarketActivity = activity;
  }

  @Override
  public void doClick(View view) {
    if (phoneVetifyActivity != null) {
      phoneVetifyActivity.onClick(view);
    } else if (rechargeActivity != null) {
      rechargeActivity.onClick(view);
    } else if (rechargeGameSearchActivity != null) {
      rechargeGameSearchActivity.onViewClicked(view);
    } else if (roleMarketActivity != null) {
      this.roleMarketActivity.onViewClicked(view);
    } else {
      activity.onViewClicked(view);
    }
  }
}
