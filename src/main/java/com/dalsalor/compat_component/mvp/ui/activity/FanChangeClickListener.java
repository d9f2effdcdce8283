/*
 * Debounced listener bound to tv_fan_change; doClick passes the clicked view straight to
 * AccountSellActivity.onViewClicked, the handler shared by six views.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FanChangeClickListener extends DebouncingOnClickListener {
  public final AccountSellActivity activity;

  public FanChangeClickListener(AccountSellActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
