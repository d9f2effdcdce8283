/*
 * Reacts to scrolling of InfoTopicActivity's NestedScrollView in two ways: at the very bottom it
 * asks the presenter for the next page, and it switches the comment section's sticky state by
 * writing scrollState and calling updateScrollState.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.annotation.SuppressLint;

import androidx.core.widget.NestedScrollView;

import com.dalsalor.compat_component.app.view.ObservableScrollView;

public final class InfoTopicScrollListener implements ObservableScrollView.ScrollViewListener {
    public final InfoTopicActivity activity;

    public InfoTopicScrollListener(InfoTopicActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public final void onScrollChanged(NestedScrollView v, int x, int y, int oldx, int oldy) {
        if (v == null) return;
        int scrollY = v.getScrollY();
        // The bottom is reached when visible height plus offset equals the full scroll range;
        // isLoading blocks repeat requests while a page is pending.
        if (v.getHeight() + scrollY == v.computeVerticalScrollRange()) {
            // 底部刷新
            if (activity.pageIndex < activity.pageCount && !activity.isLoading) {
                // Advanced before loadPage so the presenter gets the new page number.
                activity.pageIndex++;
                activity.mPresenter.loadPage(activity.pageIndex, activity.subjectId);
                activity.isLoading = true;
            }
        }

        /*----------------评论区吸顶----------------*/
        int commentGroupTop = activity.ll_comment.getTop();
        // Example: rl_content top 100 and ll_comment top 500 select state 2 for any scrollY of 600
        // or more.
        if (scrollY >= commentGroupTop + activity.rl_content.getTop()) {
            activity.scrollState = 2;
            activity.updateScrollState();
        } else if (activity.ll_comment.getHeight() >= activity.sv_content.getHeight() || activity.lastScrollY >= scrollY) {
            activity.scrollState = 1;
            activity.updateScrollState();
        }
        // Saved last so the next callback compares against this offset.
        activity.lastScrollY = scrollY;
    }

    public final void onScrollStop(boolean Y) {
    }
}
