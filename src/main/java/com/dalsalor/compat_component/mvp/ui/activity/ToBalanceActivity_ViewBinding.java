/*
 * Binds the ToBalanceActivity layout views into the activity's fields and attaches click listeners
 * to the two clickable views. It keeps those two views so unbind can detach their listeners.
 * unbind clears every bound field and can run only once per binding.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class ToBalanceActivity_ViewBinding implements Unbinder {
  public ToBalanceActivity target;

  public View setPayPswView;

  public View commitView;

  public ToBalanceActivity_ViewBinding(final ToBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceTv'", TextView.class);
    target.mMoneyEt = Utils.findRequiredViewAsType(source, R.id.et_drawings_money, "field 'mMoneyEt'", EditText.class);
    target.etInputPayPsw = Utils.findRequiredViewAsType(source, R.id.et_input_pay_psw, "field 'etInputPayPsw'", EditText.class);
    // This view serves as both a bound field and a click target, so it is fetched as a plain View
    // first and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_set_pay_psw, "field 'tvSetPayPsw' and method 'onViewClicked'");
    target.tvSetPayPsw = Utils.castView(view, R.id.tv_set_pay_psw, "field 'tvSetPayPsw'", TextView.class);
    setPayPswView = view;
    view.setOnClickListener(new ToBalanceActivity_ViewBinding$SetPayPswClickListener(target));
    target.tv_color = Utils.findRequiredViewAsType(source, R.id.color_tv, "field 'tv_color'", TextView.class);
    // The commit button is only a click target, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_drawings_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new ToBalanceActivity_ViewBinding$CommitClickListener(target));
  }

  @Override
  public final void unbind() {
    ToBalanceActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.mBalanceTv = null;
    target.mMoneyEt = null;
    target.etInputPayPsw = null;
    target.tvSetPayPsw = null;
    target.tv_color = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    setPayPswView.setOnClickListener(null);
    setPayPswView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
