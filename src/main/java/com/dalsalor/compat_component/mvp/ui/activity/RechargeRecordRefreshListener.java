/*
 * Pull-to-refresh for the recharge record list. It resets the activity's shared page counter to 1
 * and asks the presenter for that first page for the app user id, using the activity's pageSize.
 * The scroll listener then continues paging from this counter.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common.utils.AppParamsUtils;

public final class RechargeRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RechargeRecordActivity activity;

    public RechargeRecordRefreshListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.page = 1;
        activity.mPresenter.loadRecords(AppParamsUtils.getAppUserId(), activity.page, activity.pageSize);
    }
}
