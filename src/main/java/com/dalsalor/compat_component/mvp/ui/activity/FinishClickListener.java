/*
 * Sends each debounced click on btn_finish to RechargeActivity.onClick with that view; it holds
 * the activity until unbind clears it.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FinishClickListener extends DebouncingOnClickListener {
  public final RechargeActivity activity;

  public FinishClickListener(RechargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
