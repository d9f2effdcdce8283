/*
 * Attached to iv_edit_time by CommitRebateActivity_ViewBinding; forwards each debounced click,
 * with its view, to CommitRebateActivity.onViewClicked.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EditTimeClickListener extends DebouncingOnClickListener {
  public final CommitRebateActivity activity;

  public EditTimeClickListener(CommitRebateActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
