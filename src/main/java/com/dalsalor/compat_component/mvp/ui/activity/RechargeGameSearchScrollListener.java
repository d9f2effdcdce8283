/*
 * Watches the scroll view that holds the search results. When it reaches the bottom, it either
 * asks the presenter for the next page or marks the adapter as finished. It uses the activity's
 * currentPage and totalPages as paging state, which it shares with the search and refresh
 * listeners.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.core.widget.NestedScrollView;

import com.dalsalor.compat_component.app.view.ObservableScrollView;

/**
 * At the bottom of the results the next page is asked for; on the last page the footer says there
 * is no more.
 */
public final class RechargeGameSearchScrollListener implements ObservableScrollView.ScrollViewListener {
    public final RechargeGameSearchActivity activity;

    public RechargeGameSearchScrollListener(RechargeGameSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (scrollView == null) {
            return;
        }
        int scrollHeight = scrollView.getScrollY() + scrollView.getHeight();
        int allHeight = scrollView.computeVerticalScrollRange();
        // The bottom is found by exact equality: for example, scrollY 1200 plus height 800 equals
        // a range of 2000 and triggers.
        if (scrollHeight == allHeight) {
            // currentPage is raised before the request, so with page 2 of 3 the request is for
            // page 3.
            if (activity.currentPage < activity.totalPages) {
                activity.searchAdapter.setLoadState(1);
                activity.currentPage++;
                activity.mPresenter.searchGames(activity.currentPage, activity.lastKeyword);
            } else {
                activity.searchAdapter.setLoadState(2);
            }
        }
    }
}
