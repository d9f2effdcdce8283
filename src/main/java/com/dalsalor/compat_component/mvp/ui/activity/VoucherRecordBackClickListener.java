package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that passes each click accepted by DebouncingOnClickListener to the activity's
 * onViewClicked, which picks the action from the view id.
 */
public final class VoucherRecordBackClickListener extends DebouncingOnClickListener {
  public final VoucherRecordActivity activity;

  public VoucherRecordBackClickListener(VoucherRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
