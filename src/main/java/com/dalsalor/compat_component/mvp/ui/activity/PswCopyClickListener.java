/*
 * Forwards debounced clicks on tv_psw_copy, a view with no activity field, to
 * RechargeActivity.onClick together with the clicked view.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PswCopyClickListener extends DebouncingOnClickListener {
  public final RechargeActivity activity;

  public PswCopyClickListener(RechargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
