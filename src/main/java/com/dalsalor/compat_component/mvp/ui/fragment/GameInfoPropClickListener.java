/*
 * Forwards each click to GameInfoPropFragment.onViewClicked. The debouncing base class drops a
 * click that arrives right after one it has just handled.
 */
package com.dalsalor.compat_component.mvp.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GameInfoPropClickListener extends DebouncingOnClickListener {
  public final GameInfoPropFragment fragment;

  public GameInfoPropClickListener(GameInfoPropFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed through unchanged.
    fragment.onViewClicked(view);
  }
}
