/*
 * Forwards debounced clicks on tv_qq_copy, a view bound only for clicks, to
 * RechargeActivity.onClick with that view.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class QqCopyClickListener extends DebouncingOnClickListener {
  public final RechargeActivity activity;

  public QqCopyClickListener(RechargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
