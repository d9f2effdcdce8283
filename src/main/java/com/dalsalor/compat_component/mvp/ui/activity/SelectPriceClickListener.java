/*
 * Forwards debounced clicks on ll_select_price to RechargeActivity.onClick with the view; the
 * binder keeps the view only to remove this listener later.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SelectPriceClickListener extends DebouncingOnClickListener {
  public final RechargeActivity activity;

  public SelectPriceClickListener(RechargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
