/*
 * Loads the next page of balance records when the list asks for more, by raising the activity's
 * pageIndex and asking the presenter for that page.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BalanceRecordLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final BalanceRecordActivity activity;

    public BalanceRecordLoadMoreListener(BalanceRecordActivity balanceRecordActivity) {
        this.activity = balanceRecordActivity;
    }

    @Override
    public final void onLoadMoreRequested() {
        BalanceRecordActivity balanceRecordActivity = this.activity;
        // The index is raised in place before the request, so from 1 calls ask for 2, 3, 4, and
        // nothing here rolls it back.
        int i = balanceRecordActivity.pageIndex + 1;
        balanceRecordActivity.pageIndex = i;
        balanceRecordActivity.mPresenter.getBalanceRecords(i, false);
    }
}
