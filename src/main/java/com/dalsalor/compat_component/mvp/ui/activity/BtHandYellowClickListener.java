/*
 * Listener set on bt_hand_yellow; when ButterKnife's DebouncingOnClickListener lets a click
 * through, doClick passes the clicked view to activity.onViewClicked.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BtHandYellowClickListener extends DebouncingOnClickListener {
  public final PropTradeDetailsActivity activity;

  public BtHandYellowClickListener(PropTradeDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
