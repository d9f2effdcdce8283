package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks on iv_upload to RechargeActivity.onClick, passing the clicked view.
 */
public final class UploadClickListener extends DebouncingOnClickListener {
  public final RechargeActivity activity;

  public UploadClickListener(RechargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
