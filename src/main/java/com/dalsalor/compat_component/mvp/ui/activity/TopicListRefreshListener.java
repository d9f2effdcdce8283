/*
 * Pull-to-refresh handler for the topic list. It resets the page counter to 1 and reloads page 1
 * for the current tagId.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class TopicListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TopicListActivity activity;
    public TopicListRefreshListener(TopicListActivity activity) { this.activity = activity; }

    @Override public final void onRefresh() {
        // currentPage is reset before the request so that later page loads count on from 1.
        activity.currentPage = 1;
        activity.mPresenter.loadTopicList(activity.tagId, 1);
    }
}
