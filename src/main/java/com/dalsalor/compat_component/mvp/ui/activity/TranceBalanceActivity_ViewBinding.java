/*
 * Copies TranceBalanceActivity's amount field, available-amount label and commit button from the
 * inflated layout into its fields, and routes commit clicks through a debouncing listener to
 * onClick. Every lookup is required, so a missing id or a view of the wrong type throws in the
 * constructor rather than leaving a null field. unbind reverses all of this and may run only once.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;

public class TranceBalanceActivity_ViewBinding implements Unbinder {
  public TranceBalanceActivity target;

  public View commitView;

  public TranceBalanceActivity_ViewBinding(final TranceBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvCanTranceMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_trance_money, "field 'tvCanTranceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    // The commit view is kept here so unbind can still detach its listener after the activity's
    // field has been cleared.
    commitView = view;
    view.setOnClickListener(new TranceBalanceClickListener(target));
  }

  @Override
  public final void unbind() {
    TranceBalanceActivity target = this.target;
    // A second call fails because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.tvCanTranceMoney = null;
    target.btnCommit = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
