/*
 * Pull-to-refresh for the voucher list. It re-requests selectable coupons from the presenter using
 * the activity's platformId, account, gameId and money as they stand at refresh time, with no
 * paging state involved.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class VoucherSelectListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VoucherSelectListActivity activity;

    public VoucherSelectListRefreshListener(VoucherSelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.mPresenter.getSelectCoupon(activity.platformId, activity.account, activity.gameId, activity.money);
    }
}
