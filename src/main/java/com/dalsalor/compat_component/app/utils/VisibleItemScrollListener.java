/*
 * Finishes a pending centering step once the RecyclerView scrolls. When helper.scrolled is set, it
 * clears the flag and converts helper.scrollOffset to a child index. With offset 7 and first
 * visible position 5, child 2 is centered through helper.scrollToCenter. Positions outside the
 * attached children are skipped.
 */
package com.dalsalor.compat_component.app.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VisibleItemScrollListener extends RecyclerView.OnScrollListener {
    public final CenteredScrollHelper helper;

    public VisibleItemScrollListener(CenteredScrollHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (helper.scrolled) {
            helper.scrolled = false;
            int n = helper.scrollOffset - helper.layoutManager.findFirstVisibleItemPosition();
            if (n >= 0 && n < helper.recyclerView.getChildCount()) {
                View child = helper.recyclerView.getChildAt(n);
                helper.scrollToCenter(child);
            }
        }
    }
}
