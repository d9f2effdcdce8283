package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards tv_service clicks to the activity; the debouncing base class filters rapid repeated
 * clicks.
 * Debounced click on tv_service; forwards the view to the activity's shared onClick handler.
 * Each constructor sets the field of its own host; doClick forwards to the host that is set.
 */
public final class ServiceClickListener extends DebouncingOnClickListener {
  public PhoneVetifyActivity activity;
  public RegisterLoginActivity registerLoginActivity;

  public ServiceClickListener(PhoneVetifyActivity activity) {
    this.activity = activity;
  }

  public ServiceClickListener(RegisterLoginActivity activity) {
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
