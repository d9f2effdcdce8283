/*
 * Forwards debounced clicks on the title back image to UserCommentActivity.onViewClicked, which
 * finishes the activity when it sees that view's id.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class UserCommentBackClickListener extends DebouncingOnClickListener {
  public final UserCommentActivity activity;

  public UserCommentBackClickListener(UserCommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onViewClicked(view);
  }
}
