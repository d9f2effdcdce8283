/*
 * Calls ApplyArbitrationActivity.onViewClicked for each click its debouncing base class lets
 * through, so rapid repeat taps are filtered before reaching it.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ViewClickListener extends DebouncingOnClickListener {
  public final ApplyArbitrationActivity activity;

  public ViewClickListener(ApplyArbitrationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked();
  }
}
