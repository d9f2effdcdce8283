/*
 * Implements ButterKnife's Unbinder for DrawingsActivity. The constructor looks up each annotated
 * view by id in the source view and assigns it to the activity's field. It also routes clicks on
 * the commit button and the set-pay-password link to onViewClicked. Every lookup is required, so a
 * missing id or wrong view type throws during construction instead of leaving a null field. unbind
 * clears the fields and the listeners, and may run only once.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class DrawingsActivity_ViewBinding implements Unbinder {
  private DrawingsActivity target;

  /**
   * Kept so unbind can remove the commit button's click listener.
   */
  private View commitView;

  /**
   * Kept so unbind can remove the set-pay-password link's click listener.
   */
  private View setPayPswView;

  @UiThread
  public DrawingsActivity_ViewBinding(final DrawingsActivity target, View source) {
    this.target = target;

    // Reused for both clickable views: each is found once, stored in its field and given a
    // listener.
    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mBalanceTv'", TextView.class);
    target.mMoneyEt = Utils.findRequiredViewAsType(source, R.id.et_drawings_money, "field 'mMoneyEt'", EditText.class);
    target.mAccountEt = Utils.findRequiredViewAsType(source, R.id.et_drawings_account, "field 'mAccountEt'", EditText.class);
    target.mNikeEt = Utils.findRequiredViewAsType(source, R.id.et_drawings_nike, "field 'mNikeEt'", EditText.class);
    // Found as a plain View first so the same instance can be both cast into the field and kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_drawings_commit, "field 'mCommitTv' and method 'onViewClicked'");
    target.mCommitTv = Utils.castView(view, R.id.btn_drawings_commit, "field 'mCommitTv'", TextView.class);
    commitView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not call
    // onViewClicked twice for one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_pay_psw, "field 'tvSetPayPsw' and method 'onViewClicked'");
    target.tvSetPayPsw = Utils.castView(view, R.id.tv_set_pay_psw, "field 'tvSetPayPsw'", TextView.class);
    setPayPswView = view;
    // Both listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDrawingsTips_1 = Utils.findRequiredViewAsType(source, R.id.tv_drawings_tips_1, "field 'tvDrawingsTips_1'", TextView.class);
    target.tvDrawingsTips = Utils.findRequiredViewAsType(source, R.id.tv_drawings_tips, "field 'tvDrawingsTips'", TextView.class);
    target.tvDrawingsFinalMoney = Utils.findRequiredViewAsType(source, R.id.tv_drawings_final_money, "field 'tvDrawingsFinalMoney'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mContentLayout'", LinearLayout.class);
    target.etInputPayPsw = Utils.findRequiredViewAsType(source, R.id.et_input_pay_psw, "field 'etInputPayPsw'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawingsActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views. Code that runs after
    // unbind must therefore expect null fields.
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

    // Removing the listeners stops the views from keeping the activity reachable through target.
    commitView.setOnClickListener(null);
    commitView = null;
    setPayPswView.setOnClickListener(null);
    setPayPswView = null;
  }
}
