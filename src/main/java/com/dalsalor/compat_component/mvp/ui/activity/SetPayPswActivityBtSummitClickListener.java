/*
 * Forwards clicks on the bt_summit button to SetPayPswActivity.onClick. The ButterKnife base class
 * drops any repeat click that arrives before it re-enables clicking.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SetPayPswActivityBtSummitClickListener extends DebouncingOnClickListener {
  public final SetPayPswActivity activity;

  public SetPayPswActivityBtSummitClickListener(SetPayPswActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
