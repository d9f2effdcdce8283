/*
 * ButterKnife binding for WithdrawActivity. The constructor finds each annotated view in the
 * inflated layout and assigns it to the activity's package-visible fields. For the three clickable
 * views it also installs a listener that forwards to the activity's onClick. unbind clears those
 * fields and listeners and works only once.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.view.TitleLayout;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private WithdrawActivity target;

  /**
   * Listener views kept so that unbind can detach their click listeners.
   */
  private View btnCommitView;

  private View tvAllWithdrawView;

  private View clBankView;

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type; the quoted text names the field
    // in the error.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvCanTranceMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_trance_money, "field 'tvCanTranceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    btnCommitView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "field 'tvAllWithDraw' and method 'onClick'");
    target.tvAllWithDraw = Utils.castView(view, R.id.tv_all_withdraw, "field 'tvAllWithDraw'", TextView.class);
    tvAllWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_bank, "field 'clBank' and method 'onClick'");
    target.clBank = Utils.castView(view, R.id.cl_bank, "field 'clBank'", ConstraintLayout.class);
    clBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.tvCanTranceMoney = null;
    target.btnCommit = null;
    target.ivBankLogo = null;
    target.tvBank = null;
    target.tvAllWithDraw = null;
    target.tvArrive = null;
    target.clBank = null;
    target.titleLayout = null;

    // Removing the listeners drops their reference to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvAllWithdrawView.setOnClickListener(null);
    tvAllWithdrawView = null;
    clBankView.setOnClickListener(null);
    clBankView = null;
  }
}
