/*
 * Debounced click listener for bt_vetify that forwards each click accepted by the base class to
 * PhoneVetifyActivity.onClick, using the activity set once in the constructor.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class VetifyClickListener extends DebouncingOnClickListener {
  public final PhoneVetifyActivity activity;

  public VetifyClickListener(PhoneVetifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
