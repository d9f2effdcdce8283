/*
 * Adapter that forwards commit-button clicks to TranceBalanceActivity.onClick; the debouncing base
 * class collapses rapid repeat taps into one call, so one withdraw request is sent.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TranceBalanceClickListener extends DebouncingOnClickListener {
  public final TranceBalanceActivity activity;

  public TranceBalanceClickListener(TranceBalanceActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
