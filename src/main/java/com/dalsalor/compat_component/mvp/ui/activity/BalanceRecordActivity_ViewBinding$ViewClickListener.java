/*
 * Click listener that BalanceRecordActivity_ViewBinding puts on tv_drawings;
 * DebouncingOnClickListener drops rapid repeat clicks and hands accepted ones to the activity's
 * onViewClicked.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BalanceRecordActivity_ViewBinding$ViewClickListener extends DebouncingOnClickListener {
  public final BalanceRecordActivity activity;

  public BalanceRecordActivity_ViewBinding$ViewClickListener(BalanceRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
