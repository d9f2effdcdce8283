/*
 * Sets item offsets for a two-column RecyclerView grid. Each child's column comes from its adapter
 * position, and the spacing is split between the left and right offsets. Every gap between
 * columns, and every outer edge, then comes out one spacing wide.
 */
package com.dalsalor.compat_component.app.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final boolean isVerticalLayout;

    public GridSpacingItemDecoration(int spacing) {
        // The column count is fixed at two. It has to match the grid's real span count for the
        // offsets to line up.
        this.spanCount = 2;
        this.spacing = spacing;
        this.isVerticalLayout = true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Positions 0, 2, 4 fall in column 0, and positions 1, 3, 5 fall in column 1.
        int column = position % spanCount;

        if (isVerticalLayout) {
            // 垂直方向的布局
            outRect.left = spacing - column * spacing / spanCount;
            // Example with spacing 20: column 0 gets left 20 and right 10, and column 1 gets left
            // 10 and right 20. The middle gap is 10 + 10 = 20, the same as each outer edge.
            outRect.right = (column + 1) * spacing / spanCount;

            // 只有第一行的项目才添加顶部间距
            if (position < spanCount) {
                outRect.top = spacing;
            }
            // Top spacing goes only on the first row, so each gap between rows is a single bottom
            // offset, spacing wide.
            outRect.bottom = spacing; // 所有项目都添加底部间距
        } else {
            // 水平方向的布局
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            // 只有非第一行的项目才添加顶部间距
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
