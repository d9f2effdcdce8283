/*
 * Receives debounced clicks on tv_attention, where RechargeActivity_ViewBinding attaches it, and
 * forwards the view to the activity's shared onClick method.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AttentionClickListener extends DebouncingOnClickListener {
  public final RechargeActivity activity;

  public AttentionClickListener(RechargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
