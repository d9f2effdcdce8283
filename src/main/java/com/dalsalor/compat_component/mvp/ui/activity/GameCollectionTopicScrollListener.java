/*
 * Sets the activity's progressDisabled flag while its RecyclerView is moving and clears it once
 * scrolling stops.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

public final class GameCollectionTopicScrollListener extends RecyclerView.OnScrollListener {
    public final GameCollectionTopicActivity activity;

    public GameCollectionTopicScrollListener(GameCollectionTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
        GameCollectionTopicActivity activity = this.activity;
        // State 0 is RecyclerView.SCROLL_STATE_IDLE; both dragging and settling set the flag.
        if (scrollState == 0) {
            activity.progressDisabled = false;
        } else {
            activity.progressDisabled = true;
        }
    }
}
