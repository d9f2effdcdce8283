/*
 * Sends clicks on the set-password view to DrawingsActivity.onViewClicked, which branches on the
 * view id; ButterKnife's debouncing base drops a click that arrives while an earlier one is still
 * pending.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SetPayPswClickListener extends DebouncingOnClickListener {
  public final DrawingsActivity activity;

  public SetPayPswClickListener(DrawingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
