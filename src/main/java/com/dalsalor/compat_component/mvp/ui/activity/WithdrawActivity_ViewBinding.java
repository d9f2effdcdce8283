/*
 * Binds WithdrawActivity's nine view fields from the inflated layout and attaches debounced click
 * listeners to the commit, all-withdraw and bank views, each of which calls
 * WithdrawActivity.onClick. The three clickable views are also kept here so unbind can remove
 * their listeners. unbind nulls every field, detaches the listeners, and throws if the bindings
 * were already cleared.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

public class WithdrawActivity_ViewBinding implements Unbinder {
    public WithdrawActivity target;
    public View commitView;
    public View allWithdrawView;
    public View bankView;

    public WithdrawActivity_ViewBinding(final WithdrawActivity withdrawActivity, View view) {
        this.target = withdrawActivity;
        withdrawActivity.etMoney = Utils.findRequiredViewAsType(view, R.id.et_money, "field 'etMoney'", EditText.class);
        withdrawActivity.tvCanTranceMoney = Utils.findRequiredViewAsType(view, R.id.tv_can_trance_money, "field 'tvCanTranceMoney'", TextView.class);
        // The clickable views are found as plain Views first, so one instance can be cast into the
        // activity field and also kept for unbind.
        View commitTv = Utils.findRequiredView(view, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        withdrawActivity.btnCommit = Utils.castView(commitTv, R.id.btn_commit, "field 'btnCommit'", TextView.class);
        this.commitView = commitTv;
        // The three listener classes differ only in name; each forwards the click to the same
        // onClick, which branches on the view id.
        commitTv.setOnClickListener(new CommitClickListener(withdrawActivity));
        withdrawActivity.ivBankLogo = Utils.findRequiredViewAsType(view, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
        withdrawActivity.tvBank = Utils.findRequiredViewAsType(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
        View allWithdrawTv = Utils.findRequiredView(view, R.id.tv_all_withdraw, "field 'tvAllWithDraw' and method 'onClick'");
        withdrawActivity.tvAllWithDraw = Utils.castView(allWithdrawTv, R.id.tv_all_withdraw, "field 'tvAllWithDraw'", TextView.class);
        this.allWithdrawView = allWithdrawTv;
        allWithdrawTv.setOnClickListener(new AllWithdrawClickListener(withdrawActivity));
        withdrawActivity.tvArrive = Utils.findRequiredViewAsType(view, R.id.tv_arrive, "field 'tvArrive'", TextView.class);
        View bankLayout = Utils.findRequiredView(view, R.id.cl_bank, "field 'clBank' and method 'onClick'");
        withdrawActivity.clBank = Utils.castView(bankLayout, R.id.cl_bank, "field 'clBank'", ConstraintLayout.class);
        this.bankView = bankLayout;
        bankLayout.setOnClickListener(new BankClickListener(withdrawActivity));
        withdrawActivity.titleLayout = Utils.findRequiredViewAsType(view, R.id.titleLayout, "field 'titleLayout'", TitleLayout.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        WithdrawActivity withdrawActivity = this.target;
        // target is null only after an earlier unbind, so a second call fails rather than silently
        // doing nothing.
        if (withdrawActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        withdrawActivity.etMoney = null;
        withdrawActivity.tvCanTranceMoney = null;
        withdrawActivity.btnCommit = null;
        withdrawActivity.ivBankLogo = null;
        withdrawActivity.tvBank = null;
        withdrawActivity.tvAllWithDraw = null;
        withdrawActivity.tvArrive = null;
        withdrawActivity.clBank = null;
        withdrawActivity.titleLayout = null;
        // Detaching the listeners drops their reference to the activity.
        this.commitView.setOnClickListener(null);
        this.commitView = null;
        this.allWithdrawView.setOnClickListener(null);
        this.allWithdrawView = null;
        this.bankView.setOnClickListener(null);
        this.bankView = null;
    }
}
