/*
 * Binds the two text fields of PlatformBalanceBindUserFailedActivity from required, type-checked
 * lookups, and nulls them in unbind.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public final class PlatformBalanceBindUserFailedActivity_ViewBinding implements Unbinder {
  public PlatformBalanceBindUserFailedActivity target;

  public PlatformBalanceBindUserFailedActivity_ViewBinding(
      PlatformBalanceBindUserFailedActivity target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
  }

  @Override
  public final void unbind() {
    PlatformBalanceBindUserFailedActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvAction = null;
  }
}
