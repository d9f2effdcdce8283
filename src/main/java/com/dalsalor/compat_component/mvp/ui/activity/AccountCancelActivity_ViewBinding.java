/*
 * Wires AccountCancelActivity's four view fields and its click handler to the inflated layout, and
 * undoes that on unbind. The constructor looks up each view by id and fails with a message naming
 * the field if the view is absent or of the wrong type. It sets debounced listeners on the
 * countdown and next-step views, and both call onViewClicked. Those two views are kept so unbind
 * can clear their listeners; unbind also nulls the activity's fields.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class AccountCancelActivity_ViewBinding implements Unbinder {
  public AccountCancelActivity target;

  public View countDownView;

  public View nextStepView;

  public AccountCancelActivity_ViewBinding(AccountCancelActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_count_down, "field 'tvCountDown' and method 'onViewClicked'");
    target.tvCountDown = Utils.castView(view, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    // Kept so unbind can detach this listener after the target's fields are cleared.
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCancelActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;
    target.etVerifyCode = null;
    target.tvCountDown = null;
    target.tvNextStep = null;

    countDownView.setOnClickListener(null);
    countDownView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
