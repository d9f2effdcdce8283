package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards commit-button clicks to onViewClicked. The base class drops repeat clicks in quick
 * succession.
 */
public final class CommitClickListener extends DebouncingOnClickListener {
  public final DrawingsActivity activity;

  public CommitClickListener(DrawingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
