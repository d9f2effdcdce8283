/*
 * Scroll listener that LoadRecyclerView installs to request the next page once scrolling stops at
 * the end of the list. It reads the view's public loading, movingRight and swipedRight fields,
 * which onTouchEvent sets. When all conditions hold, it sets loading and calls the presenter of a
 * GameOpenServerFragment through its public fields.
 */
package com.dalsalor.compat_component.app.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.mvp.ui.fragment.GameOpenServerFragment;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final LoadRecyclerView recyclerView;

    public final LinearLayoutManager layoutManager;

    public LoadMoreScrollListener(LoadRecyclerView recyclerView, LinearLayoutManager layoutManager) {

        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int newState) {
        // Checks run only when scrolling comes to rest, not on every frame; with 10 items and last
        // visible position 9, disOne is 10 <= 10, which is true.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            final int childCount = layoutManager.getItemCount();

            final boolean disOne = childCount <= layoutManager.findLastVisibleItemPosition() + 1;
            final boolean disTwo = childCount >= 2;

            final LoadRecyclerView recyclerView = this.recyclerView;
            if (!recyclerView.loading
                    && disOne
                    && disTwo
                    && recyclerView.movingRight
                    && recyclerView.swipedRight) {
                // Set before the listener check, so no further page is requested while loading
                // stays true, even if no listener exists.
                recyclerView.loading = true;
                final LoadRecyclerView.OnLoadListener listener = recyclerView.loadListener;
                // The listener must be a CallbackDispatcher whose getTarget is a
                // GameOpenServerFragment, or the casts throw ClassCastException.
                if (listener != null) {
                    // 加载下一页
                    GameOpenServerFragment fragment = (GameOpenServerFragment) ((CallbackDispatcher) listener).getTarget();
                    // Pre-increment: a pageIndex of 1 becomes 2 and page 2 is requested.
                    int page = ++fragment.pageIndex;
                    fragment.presenter.loadOpenServerList(fragment.timeType, page, fragment.pageSize, fragment.openServerType, false);
                }

            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }
}
