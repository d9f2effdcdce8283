/*
 * Forwards clicks on ll_check_warning that pass the debouncing base class to
 * RechargeActivity.onClick, so the activity receives the clicked view itself.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CheckWarningClickListener extends DebouncingOnClickListener {
  public final RechargeActivity activity;

  public CheckWarningClickListener(RechargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
