/*
 * Subclass of GridLayoutManager, created through super(0), whose i0 override computes a measured
 * width and height from the incoming MeasureSpecs and passes them to setMeasuredDimension on b.
 */
package com.dalsalor.compat_component.app.utils;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的测量高度
 */

public class FullyGridLayoutManager extends GridLayoutManager {

    @Override
    public final void i0(RecyclerView.v_2 recycler, int widthSpec, int heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int count = C();
        if (count > 0) {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // 有子项时抛出 NullPointerException
            throw null;
        } else {
            // With C() at zero or below, each side uses its spec size only in EXACTLY mode and 0
            // otherwise; EXACTLY 720 by AT_MOST 500 measures 720 by 0.
            width = widthMode == View.MeasureSpec.EXACTLY ? widthSize : 0;
            height = heightMode == View.MeasureSpec.EXACTLY ? heightSize : 0;
        }

        b.setMeasuredDimension(width, height);
    }

    protected FullyGridLayoutManager() {
        super(0);
    }
}
