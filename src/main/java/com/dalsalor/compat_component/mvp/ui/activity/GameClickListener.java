package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on rl_game, which has no activity field, to onClick.
 * Debounced listener for rl_game. It forwards to the activity's shared onViewClicked, which
 * dispatches by view.
 * Each constructor sets the field of its own host; doClick forwards to the host that is set.
 */
public final class GameClickListener extends DebouncingOnClickListener {
  public RechargeActivity activity;
  public RoleMarketActivity roleMarketActivity;

  public GameClickListener(RechargeActivity activity) {
    this.activity = activity;
  }

  public GameClickListener(RoleMarketActivity activity) {
    this.roleMarketActivity = activity;
  }

  @Override
  public void doClick(View p0) {
    if (roleMarketActivity != null) {
      this.roleMarketActivity.onViewClicked(p0);
    } else {
      activity.onClick(p0);
    }
  }
}
