/*
 * Debounced listener on bind_publicaccount, whose view is also stored in the activity's
 * bindPublicAccount field; clicks go to AccountSecurityActivity.onViewClicked.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PublicAccountClickListener extends DebouncingOnClickListener {
  public final AccountSecurityActivity activity;

  public PublicAccountClickListener(AccountSecurityActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
