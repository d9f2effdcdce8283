package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards bt_summit clicks to the activity; the debouncing base class filters rapid repeated
 * clicks.
 * Debounced click on bt_summit; forwards the view to the activity's shared onClick handler.
 * Each constructor sets the field of its own host; doClick forwards to the host that is set.
 */
public final class SummitClickListener extends DebouncingOnClickListener {
  public PhoneVetifyActivity activity;
  public RegisterLoginActivity registerLoginActivity;

  public SummitClickListener(PhoneVetifyActivity activity) {
    this.activity = activity;
  }

  public SummitClickListener(RegisterLoginActivity activity) {
    this.registerLoginActivity = activity;
  }

  @Override
  public final void doClick(View view) {
    if (registerLoginActivity != null) {
      registerLoginActivity.onClick(view);
    } else {
      activity.onClick(view);
    }
  }
}
