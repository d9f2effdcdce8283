/*
 * Listener for bt_pay_yellow that passes each click surviving the base class's debounce check,
 * with its view, to the shared activity.onViewClicked handler.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BtPayYellowClickListener extends DebouncingOnClickListener {
  public final PropTradeDetailsActivity activity;

  public BtPayYellowClickListener(PropTradeDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
