/*
 * Forwards debounced clicks on rl_out2 to SplashActivity.onViewClicked. It holds the activity
 * until the binding's unbind removes this listener.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SplashRlOut2ClickListener extends DebouncingOnClickListener {
  public final SplashActivity activity;

  public SplashRlOut2ClickListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
