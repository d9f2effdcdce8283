/*
 * Does the same forwarding as the rl_game listener, but for rl_game_top. Its debounced clicks also
 * reach SingleInfoTopicActivity.onClick with the clicked view unchanged.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SingleInfoTopicRlGameTopClickListener extends DebouncingOnClickListener {
  public final SingleInfoTopicActivity activity;

  public SingleInfoTopicRlGameTopClickListener(SingleInfoTopicActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
