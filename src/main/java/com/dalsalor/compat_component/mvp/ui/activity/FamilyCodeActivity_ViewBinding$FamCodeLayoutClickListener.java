/*
 * Listener set on the code row layout; ButterKnife's debouncing base drops rapid repeat clicks and
 * passes the rest to FamilyCodeActivity.onClick, which ignores that view's id.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FamilyCodeActivity_ViewBinding$FamCodeLayoutClickListener extends DebouncingOnClickListener {
  public final FamilyCodeActivity target;

  public FamilyCodeActivity_ViewBinding$FamCodeLayoutClickListener(FamilyCodeActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View p0) {
    target.onClick(p0);
  }
}
