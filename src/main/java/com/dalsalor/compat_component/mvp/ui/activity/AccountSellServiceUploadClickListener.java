/*
 * Forwards clicks on kfdc_root to AccountSellActivity.onViewClicked with the view itself, which
 * tells it apart from zjsc_root; the base class debounces repeats.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AccountSellServiceUploadClickListener extends DebouncingOnClickListener {
  public final AccountSellActivity activity;

  public AccountSellServiceUploadClickListener(AccountSellActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
