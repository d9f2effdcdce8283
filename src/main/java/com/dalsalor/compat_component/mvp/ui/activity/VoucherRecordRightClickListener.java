package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener that passes each click accepted by DebouncingOnClickListener to the activity's
 * onViewClicked, which then chooses the action by the clicked view's id.
 */
public final class VoucherRecordRightClickListener extends DebouncingOnClickListener {
  public final VoucherRecordActivity activity;

  public VoucherRecordRightClickListener(VoucherRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
