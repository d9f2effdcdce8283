/*
 * Centers a chosen child view horizontally in a RecyclerView on demand. The constructor registers
 * a VisibleItemScrollListener that is handed this helper. scrollToCenter then scrolls the list by
 * the child's offset from the center.
 */
package com.dalsalor.compat_component.app.utils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 居中滚动显示的helper类
 */
public final class CenteredScrollHelper {
    public final RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager;
    /**
     * scrollOffset and scrolled are public and start at 0 and false; this class itself never
     * changes them.
     */
    public int scrollOffset = 0;
    public boolean scrolled = false;

    public CenteredScrollHelper(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.recyclerView.addOnScrollListener(new VisibleItemScrollListener(this));
    }

    /**
     * 滚动到中间
     *
     * @param view 指定锁定到中间的视图
     */
    public void scrollToCenter(View view) {
        int p_x = (int) recyclerView.getX();
        int p_width = recyclerView.getWidth();
        int tab_x = (int) view.getX();
        int tab_width = view.getWidth();
        // scroll_x is where the view's left edge would sit if centered, minus where it sits now.
        // Example: list at x 0 and width 1080, tab width 200 at x 900, so scroll_x = (0 + 540 -
        // 100) - 900 = -460. scrollBy(460) moves the content left, and the tab ends at 440,
        // centered on 540.
        int scroll_x = (p_x + p_width / 2 - tab_width / 2) - tab_x;
        recyclerView.scrollBy(-scroll_x, 0);
    }
}
