/*
 * Attached to bt_summit by ConfirmPayPswActivity_ViewBinding; forwards each debounced click, with
 * its view, to ConfirmPayPswActivity.onClick.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SubmitClickListener extends DebouncingOnClickListener {
  public final ConfirmPayPswActivity activity;

  public SubmitClickListener(ConfirmPayPswActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
