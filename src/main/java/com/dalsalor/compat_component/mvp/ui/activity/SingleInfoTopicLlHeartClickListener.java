/*
 * Debounced click handler for the ll_heart view of SingleInfoTopicActivity. It holds the activity
 * and passes the clicked view straight to its onClick.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SingleInfoTopicLlHeartClickListener extends DebouncingOnClickListener {
  public final SingleInfoTopicActivity activity;

  public SingleInfoTopicLlHeartClickListener(SingleInfoTopicActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
