/*
 * Tracks whether InfoTopicActivity's RecyclerView is moving: activity.userScrolling becomes true
 * in any non-idle state (dragging or settling) and false once scrolling goes idle.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

public final class InfoTopicRecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final InfoTopicActivity activity;

    public InfoTopicRecyclerScrollListener(InfoTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            activity.userScrolling = false;
        } else {
            activity.userScrolling = true;
        }
    }
}
