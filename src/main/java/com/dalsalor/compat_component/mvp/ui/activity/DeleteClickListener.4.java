package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards iv_delete clicks to onViewClicked, debounced so rapid repeats are dropped.
 */
public final class DeleteClickListener extends DebouncingOnClickListener {
  public final RechargeGameSearchActivity activity;

  public DeleteClickListener(RechargeGameSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
