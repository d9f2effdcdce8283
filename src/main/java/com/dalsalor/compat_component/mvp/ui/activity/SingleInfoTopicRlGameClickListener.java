/*
 * Sends clicks on the rl_game view to SingleInfoTopicActivity.onClick. The reference to the
 * activity lasts until the binding's unbind detaches this listener from the view.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SingleInfoTopicRlGameClickListener extends DebouncingOnClickListener {
  public final SingleInfoTopicActivity activity;

  public SingleInfoTopicRlGameClickListener(SingleInfoTopicActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
