/*
 * A ViewPager that answers false to every horizontal scroll check.
 */
package com.dalsalor.buff.app.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 始终报告不可水平滚动的ViewPager
 */

public class VPViewPager extends ViewPager {


    public VPViewPager(Context context) {
        super(context);
    }

    public VPViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any caller that asks, such as a parent deciding whether to take a sideways drag, is told
     * that neither direction can scroll.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }
}
