/*
 * Forwards clicks on the commit button to ToBalanceActivity.onViewClicked, through ButterKnife's
 * debouncing base class, which drops rapid repeat clicks.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ToBalanceActivity_ViewBinding$CommitClickListener extends DebouncingOnClickListener {
  public final ToBalanceActivity target;

  public ToBalanceActivity_ViewBinding$CommitClickListener(ToBalanceActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
