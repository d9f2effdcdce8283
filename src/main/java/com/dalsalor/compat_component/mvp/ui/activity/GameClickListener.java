package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on rl_game, which has no activity field, to onClick.
 */
public final class GameClickListener extends DebouncingOnClickListener {
  public final RechargeActivity activity;

  public GameClickListener(RechargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
