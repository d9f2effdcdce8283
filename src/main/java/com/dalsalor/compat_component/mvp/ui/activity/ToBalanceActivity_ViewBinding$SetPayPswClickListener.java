/*
 * Forwards clicks on the "set pay password" link to ToBalanceActivity.onViewClicked; ButterKnife's
 * debouncing base drops rapid repeat clicks.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ToBalanceActivity_ViewBinding$SetPayPswClickListener extends DebouncingOnClickListener {
  public final ToBalanceActivity target;

  public ToBalanceActivity_ViewBinding$SetPayPswClickListener(ToBalanceActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onViewClicked(view);
  }
}
