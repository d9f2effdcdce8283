/*
 * Routes clicks on the ll_jump view to SingleInfoTopicActivity.onClick, after ButterKnife's
 * debouncing base class drops any click that arrives before clicking is re-enabled.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SingleInfoTopicLlJumpClickListener extends DebouncingOnClickListener {
  public final SingleInfoTopicActivity activity;

  public SingleInfoTopicLlJumpClickListener(SingleInfoTopicActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
