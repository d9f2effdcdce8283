/*
 * Looks up the two result layouts and the success text of AccountCancelResultActivity by id. A
 * lookup fails with a message naming the field if the view is missing or of the wrong type. unbind
 * nulls those fields. No click listeners are set.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class AccountCancelResultActivity_ViewBinding implements Unbinder {
  public AccountCancelResultActivity target;

  public AccountCancelResultActivity_ViewBinding(AccountCancelResultActivity target,
      View source) {
    this.target = target;

    target.clFailed = Utils.findRequiredViewAsType(source, R.id.cl_failed, "field 'clFailed'", ConstraintLayout.class);
    target.clSuccess = Utils.findRequiredViewAsType(source, R.id.cl_success, "field 'clSuccess'", ConstraintLayout.class);
    target.tvSuccessDescribe = Utils.findRequiredViewAsType(source, R.id.tv_success_describe, "field 'tvSuccessDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountCancelResultActivity target = this.target;
    // target is the bound flag, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clFailed = null;
    target.clSuccess = null;
    target.tvSuccessDescribe = null;
  }
}
