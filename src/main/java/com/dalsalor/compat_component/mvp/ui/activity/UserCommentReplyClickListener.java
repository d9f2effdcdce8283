/*
 * Forwards debounced clicks on the reply button to UserCommentActivity.onViewClicked, which shows
 * the reply fragment and marks this button active.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class UserCommentReplyClickListener extends DebouncingOnClickListener {
  public final UserCommentActivity activity;

  public UserCommentReplyClickListener(UserCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
