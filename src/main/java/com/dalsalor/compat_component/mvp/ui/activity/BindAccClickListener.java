/*
 * Handles debounced clicks on bt_bind_acc by calling RechargeActivity.onClick with the clicked
 * view; the binder removes it on unbind.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BindAccClickListener extends DebouncingOnClickListener {
  public final RechargeActivity activity;

  public BindAccClickListener(RechargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
