/*
 * Scrolls the day list to a given adapter position through the activity's CenteredScrollHelper. A
 * target inside the visible range is centred at once. Any other target is jumped to with
 * scrollToPosition, and the helper's scrolled flag is set.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.compat_component.app.utils.CenteredScrollHelper;

public final class RecyclerScrollRunnable implements Runnable {

    public final BlindBoxTaskDetailsActivity activity;

    public final int position;

    public RecyclerScrollRunnable(BlindBoxTaskDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        CenteredScrollHelper scrollHelper = activity.dayListScrollHelper;
        // The target is stored on the helper before any branch runs, so every path leaves it set.
        scrollHelper.scrollOffset = position;
        LinearLayoutManager layoutManager = scrollHelper.layoutManager;
        // With no laid-out items both calls return -1, so a non-negative position fails both tests
        // and takes the jump branch.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        RecyclerView recyclerView = scrollHelper.recyclerView;
        if (position < firstVisible) {
            // target is above the visible range: jump there and finish once laid out
            recyclerView.scrollToPosition(position);
            scrollHelper.scrolled = true;
        } else if (position <= lastVisible) {
            // getChildAt counts only attached children, so the index is relative to the first
            // visible item: if items 3 to 7 are visible, position 5 is child 2.
            scrollHelper.scrollToCenter(recyclerView.getChildAt(position - firstVisible));
        } else {
            // target is below the visible range: jump there and finish once laid out
            recyclerView.scrollToPosition(position);
            scrollHelper.scrolled = true;
        }
    }
}
