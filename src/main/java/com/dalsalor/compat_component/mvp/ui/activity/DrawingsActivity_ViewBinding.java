/*
 * Connects DrawingsActivity's fields to the views of its layout: the constructor looks up every
 * required view by id in the source view, casts it to the field's type and stores it on the
 * activity, and attaches debounced click listeners to the commit and set-password views, both
 * ending in onViewClicked. unbind reverses this once, nulling the fields and detaching the two
 * listeners; a second call throws IllegalStateException.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class DrawingsActivity_ViewBinding implements Unbinder {
  public DrawingsActivity target;

  /**
   * Held so unbind can detach the commit listener after the activity's fields are cleared.
   */
  public View viewCommit;

  public View viewSetPayPsw;

  public DrawingsActivity_ViewBinding(final DrawingsActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceTv'", TextView.class);
    target.mMoneyEt = Utils.findRequiredViewAsType(source, R.id.et_drawings_money, "field 'mMoneyEt'", EditText.class);
    target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.et_drawings_account, "field 'mAccountEt'", EditText.class);
    target.mNikeEt = Utils.findRequiredViewAsType(source, R.id.et_drawings_nike, "field 'mNikeEt'", EditText.class);
    // Clickable views are found and cast in two steps because the same view is stored as a field,
    // kept here and given a listener; a missing view fails with an error naming both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.btn_drawings_commit, "field 'mCommitTv' and method 'onViewClicked'");
    target.mCommitTv = Utils.castView(view, R.id.btn_drawings_commit, "field 'mCommitTv'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new CommitClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_set_pay_psw, "field 'tvSetPayPsw' and method 'onViewClicked'");
    target.tvSetPayPsw = Utils.castView(view, R.id.tv_set_pay_psw, "field 'tvSetPayPsw'", TextView.class);
    viewSetPayPsw = view;
    view.setOnClickListener(new SetPayPswClickListener(target));
    target.tvDrawingsTips_1 = Utils.findRequiredViewAsType(source, R.id.tv_drawings_tips_1, "field 'tvDrawingsTips_1'", TextView.class);
    target.tvDrawingsTips = Utils.findRequiredViewAsType(source, R.id.tv_drawings_tips, "field 'tvDrawingsTips'", TextView.class);
    target.tvDrawingsFinalMoney = Utils.findRequiredViewAsType(source, R.id.tv_drawings_final_money, "field 'tvDrawingsFinalMoney'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContentLayout'", LinearLayout.class);
    target.etInputPayPsw = Utils.findRequiredViewAsType(source, R.id.et_input_pay_psw, "field 'etInputPayPsw'", EditText.class);
  }

  @Override
  public void unbind() {
    DrawingsActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the check above.
    this.target = null;

    target.titleLayout = null;
    target.mBalanceTv = null;
    target.mMoneyEt = null;
    target.mAccountEt = null;
    target.mNikeEt = null;
    target.mCommitTv = null;
    target.tvSetPayPsw = null;
    target.tvDrawingsTips_1 = null;
    target.tvDrawingsTips = null;
    target.tvDrawingsFinalMoney = null;
    target.mContentLayout = null;
    target.etInputPayPsw = null;

    // Removing the listeners means these views no longer hold listener objects that reference the
    // activity.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewSetPayPsw.setOnClickListener(null);
    viewSetPayPsw = null;
  }
}
