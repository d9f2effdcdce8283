/*
 * Applies a tapped entry from the account list to the commit rebate screen. It stores the chosen
 * account, fills the account field when the entry has a phone, asks the presenter for rebate info
 * for that account and closes the account popup. The selectedAccount set here is the value
 * CommitRebateDismissListener2 checks when it decides whether to show the account tip.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;

import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.compat_component.mvp.model.entity.WelfareAccountResult;
import com.dalsalor.compat_component.mvp.presenter.CommitRebatePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ui.adapter.AccountAdapter;

public final class CommitRebateItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final CommitRebateActivity activity;

    public final AccountAdapter adapter;

    public CommitRebateItemClickListener(CommitRebateActivity commitRebateActivity, AccountAdapter accountAdapter) {
        this.activity = commitRebateActivity;
        this.adapter = accountAdapter;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AccountAdapter accountAdapter = this.adapter;
        // With no adapter or no data, the click is ignored and the popup stays open.
        if (accountAdapter == null || accountAdapter.getData() == null) {
            return;
        }
        // position is used directly as the index into getData().
        WelfareAccountResult.DataBean dataBean = accountAdapter.getData().get(position);
        CommitRebateActivity commitRebateActivity = this.activity;
        commitRebateActivity.selectedAccount = dataBean;
        if (!StringUtil.isEmpty(commitRebateActivity.selectedAccount.getPhone())) {
            // For example, phone 123 and account abc give the text 123(abc). With an empty phone,
            // both account and the field keep their earlier values.
            commitRebateActivity.account = commitRebateActivity.selectedAccount.getPhone() + "(" + commitRebateActivity.selectedAccount.getAccount() + ")";
            commitRebateActivity.mAccountEt.setText(commitRebateActivity.selectedAccount.getPhone() + "(" + commitRebateActivity.selectedAccount.getAccount() + ")");
        }
        CommitRebatePresenter commitRebatePresenter = commitRebateActivity.mPresenter;
        int activityType = commitRebateActivity.activityType;
        String account = commitRebateActivity.selectedAccount.getAccount();
        String rebateDate = commitRebateActivity.rebateDate;
        // The query runs even when the phone is empty. It uses the selected entry's account
        // together with the screen's activity type, welfare id, rebate date and open server date.
        commitRebatePresenter.queryRebateInfo(activityType, commitRebateActivity.welfareId, account, rebateDate, commitRebateActivity.openServerDate);
        commitRebateActivity.accountPopup.dismiss();
    }
}
