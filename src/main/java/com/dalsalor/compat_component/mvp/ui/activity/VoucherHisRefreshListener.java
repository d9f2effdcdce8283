package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler for VoucherHisListActivity that asks its presenter to reload the voucher
 * history with getVoucherHisList.
 */
public final class VoucherHisRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VoucherHisListActivity activity;

    public VoucherHisRefreshListener(VoucherHisListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.mPresenter.getVoucherHisList();
    }
}
