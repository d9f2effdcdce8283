/*
 * Drives load-more paging for the recharge record list. onScrolled stores the last visible
 * position in the activity. When scrolling stops with that position on the adapter's final item,
 * either the next page is requested or the footer switches to its end state. The page, totalPages
 * and pageSize values are shared with the refresh listener.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.utils.AppParamsUtils;

public final class RechargeRecordScrollListener extends RecyclerView.OnScrollListener {
    public final RechargeRecordActivity activity;

    public RechargeRecordScrollListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        // Loads the next page once the list comes to rest on its last item
        if (newState == RecyclerView.SCROLL_STATE_IDLE && activity.lastVisiblePosition + 1 == activity.listAdapter.getItemCount()) {
            // For example, with 20 items and index 19 visible, 19 + 1 == 20 passes the end check.
            // At page 2 of 3, the page advances to 3 and loads; at page 3 of 3, only the footer
            // changes.
            if (activity.page < activity.totalPages) {
                // 1: loading more
                activity.listAdapter.setFootState(1);
                activity.listAdapter.notifyDataSetChanged();
                activity.page = activity.page + 1;
                if (activity.mPresenter != null) {
                    activity.mPresenter.loadRecords(AppParamsUtils.getAppUserId(), activity.page, activity.pageSize);
                }
            } else {
                // 2: no more data
                activity.listAdapter.setFootState(2);
                activity.listAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        activity.lastVisiblePosition = activity.layoutManager.findLastVisibleItemPosition();
    }
}
