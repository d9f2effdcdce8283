/*
 * Forwards debounced clicks on ll_jump to SplashActivity.onViewClicked. The rl_out2 listener
 * shares that handler, and each passes the clicked view along.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SplashLlJumpClickListener extends DebouncingOnClickListener {
  public final SplashActivity activity;

  public SplashLlJumpClickListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
