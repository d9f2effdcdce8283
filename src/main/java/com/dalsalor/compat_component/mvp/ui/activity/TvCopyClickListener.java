/*
 * Listener for tv_copy; after the DebouncingOnClickListener base accepts a click, doClick hands
 * the view to activity.onViewClicked like the other five listeners.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TvCopyClickListener extends DebouncingOnClickListener {
  public final PropTradeDetailsActivity activity;

  public TvCopyClickListener(PropTradeDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
