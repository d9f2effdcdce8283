/*
 * Reloads the voucher record list from its first page when the user pulls to refresh.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class VoucherRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VoucherRecordActivity activity;

    public VoucherRecordRefreshListener(VoucherRecordActivity voucherRecordActivity) {
        this.activity = voucherRecordActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        VoucherRecordActivity voucherRecordActivity = this.activity;
        // Resetting currentPage keeps later page loads in step with the reload, which starts again
        // from page 1.
        voucherRecordActivity.currentPage = 1;
        voucherRecordActivity.mPresenter.getVoucherRecordList(1);
    }
}
