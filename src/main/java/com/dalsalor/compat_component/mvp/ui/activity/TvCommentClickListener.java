/*
 * Click listener for the tv_comment view: it passes each click that its debouncing base class lets
 * through to InfoTopicActivity's onClick.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TvCommentClickListener extends DebouncingOnClickListener {
  public final InfoTopicActivity target;

  public TvCommentClickListener(InfoTopicActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClick(view);
  }
}
