/*
 * Forwards a debounced click to the search activity's onViewClicked, which branches on the view
 * id; the view binding attaches it to the cancel view.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
  public final RechargeGameSearchActivity activity;

  public CancelClickListener(RechargeGameSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
