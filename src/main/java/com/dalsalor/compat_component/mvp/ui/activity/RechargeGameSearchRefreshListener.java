package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.common.utils.AppParamsUtils;

/** Pull to refresh on the recharge game search: page 1 of the keyword and the recent downloads again. */
public final class RechargeGameSearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RechargeGameSearchActivity activity;

    public RechargeGameSearchRefreshListener(RechargeGameSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.currentPage = 1;
        activity.mPresenter.searchGames(activity.currentPage, activity.lastKeyword);
        activity.mPresenter.loadLateDownGames(AppParamsUtils.getIMEI(), activity.lastKeyword);
    }
}
