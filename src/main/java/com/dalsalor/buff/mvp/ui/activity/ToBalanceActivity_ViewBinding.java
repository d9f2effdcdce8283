/*
 * Connects the views of ToBalanceActivity's layout to its fields and sends clicks on the commit
 * button and the set-password text to onViewClicked. The constructor must run before any bound
 * field is used; unbind clears the fields and click listeners and may run only once.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class ToBalanceActivity_ViewBinding implements Unbinder {
  private ToBalanceActivity target;

  /**
   * Kept so unbind can remove the click listeners; the commit button has no field on the activity.
   */
  private View viewSetPayPsw;

  private View viewDrawingsCommit;

  @UiThread
  public ToBalanceActivity_ViewBinding(final ToBalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // name is used in that error message.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceTv'", TextView.class);
    target.mMoneyEt = Utils.findRequiredViewAsType(source, R.id.et_drawings_money, "field 'mMoneyEt'", EditText.class);
    target.etInputPayPsw = Utils.findRequiredViewAsType(source, R.id.et_input_pay_psw, "field 'etInputPayPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_set_pay_psw, "field 'tvSetPayPsw' and method 'onViewClicked'");
    target.tvSetPayPsw = Utils.castView(view, R.id.tv_set_pay_psw, "field 'tvSetPayPsw'", TextView.class);
    viewSetPayPsw = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_color = Utils.findRequiredViewAsType(source, R.id.color_tv, "field 'tv_color'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_drawings_commit, "method 'onViewClicked'");
    viewDrawingsCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToBalanceActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.mBalanceTv = null;
    target.mMoneyEt = null;
    target.etInputPayPsw = null;
    target.tvSetPayPsw = null;
    target.tv_color = null;

    // Removing the listeners stops the views from holding on to the cleared activity.
    viewSetPayPsw.setOnClickListener(null);
    viewSetPayPsw = null;
    viewDrawingsCommit.setOnClickListener(null);
    viewDrawingsCommit = null;
  }
}
