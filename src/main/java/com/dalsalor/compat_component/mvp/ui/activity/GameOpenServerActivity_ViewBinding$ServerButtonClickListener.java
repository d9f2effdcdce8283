/*
 * Sends clicks on the open-server button, once DebouncingOnClickListener lets them through, to the
 * activity's onClick, which selects type 2 by the view id.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 开服
 */
public final class GameOpenServerActivity_ViewBinding$ServerButtonClickListener extends DebouncingOnClickListener {
  public final GameOpenServerActivity activity;

  public GameOpenServerActivity_ViewBinding$ServerButtonClickListener(GameOpenServerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
