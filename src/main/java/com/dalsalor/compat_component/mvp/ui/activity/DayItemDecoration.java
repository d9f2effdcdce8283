/*
 * Adds horizontal gaps between RecyclerView items: the first item gets spacing only on its right,
 * the last only on its left, and every middle item on both sides.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DayItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixels applied to each padded side; two neighbouring middle items end up 2 × spacing apart,
     * e.g. 20 px for spacing 10.
     */
    public final int spacing;

    public DayItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The comparisons below use the value from getChildAdapterPosition.
        long position = parent.getChildAdapterPosition(view);
        // A list with one item takes this branch, so that item gets only right spacing.
        if (position == 0) {
            outRect.set(0, 0, spacing, 0);//相应的在四个方向偏移
        } else if (position == state.getItemCount() - 1) {
            outRect.set(spacing, 0, 0, 0);
        } else {
            outRect.set(spacing, 0, spacing, 0);
        }
    }
}
