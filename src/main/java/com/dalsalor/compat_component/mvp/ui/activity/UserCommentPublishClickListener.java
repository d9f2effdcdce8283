/*
 * Forwards debounced clicks on the publish button to UserCommentActivity.onViewClicked, which
 * shows the publish fragment and marks this button active.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class UserCommentPublishClickListener extends DebouncingOnClickListener {
  public final UserCommentActivity activity;

  public UserCommentPublishClickListener(UserCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
