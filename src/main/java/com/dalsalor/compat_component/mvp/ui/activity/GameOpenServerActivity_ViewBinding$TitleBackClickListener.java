/*
 * Sends clicks on the back image, once DebouncingOnClickListener lets them through, to the
 * activity's onClick, which finishes the activity for that view id.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GameOpenServerActivity_ViewBinding$TitleBackClickListener extends DebouncingOnClickListener {
  public final GameOpenServerActivity activity;

  public GameOpenServerActivity_ViewBinding$TitleBackClickListener(GameOpenServerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
