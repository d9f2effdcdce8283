/*
 * Passes debounced tv_comment clicks to SingleInfoTopicActivity.onClick. The view argument is the
 * only thing that tells the activity which of its six bound views fired.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SingleInfoTopicTvCommentClickListener extends DebouncingOnClickListener {
  public final SingleInfoTopicActivity activity;

  public SingleInfoTopicTvCommentClickListener(SingleInfoTopicActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
