/*
 * Draws one dot image per ViewPager page in a horizontal row and highlights the current one.
 * setViewPager binds the pager, installs the page listener and calls populate, which rebuilds the
 * dots from the adapter count. The listener then moves the highlight whenever scrolling goes idle.
 * When the adapter is an InnerPagerAdapter, the same listener also re-enables its paging while
 * pages scroll, settle or get selected, and restores the selected position.
 */
package com.dalsalor.buff.app.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalsalor.buff.R;

public class ViewPageIndicator extends LinearLayout {

    private int count;
    private int selectedIndex;

    private ViewPager viewPager;
    private final PageChangeListener pageListener = new PageChangeListener();
    private InnerPagerAdapter adapterListener = null;

    public ViewPageIndicator(Context context) {
        super(context);
    }

    public ViewPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void populate() {

        // Needs setViewPager to have run first. The dots are rebuilt from scratch so a changed
        // page count is picked up, each with a 20 pixel right margin.
        removeAllViews();
        count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.png_face_indicator);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 20, 0);
            imageView.setLayoutParams(layoutParams);
            addView(imageView);
        }
        // Reset before setCurrent because the old index may point past the rebuilt children. For
        // example, with 3 pages and current item 2, dot 0 is cleared and dot 2 is highlighted.
        selectedIndex = 0;
        setCurrent(viewPager.getCurrentItem());
    }

    private void setCurrent(int current) {
        // Only the upper bound is checked; with zero pages nothing is drawn or changed.
        if (current < getChildCount()) {
            ImageView imgOld = (ImageView) getChildAt(selectedIndex);
            imgOld.setImageResource(R.drawable.png_face_indicator);
            selectedIndex = current;
            ImageView imgNew = (ImageView) getChildAt(selectedIndex);
            imgNew.setImageResource(R.drawable.png_face_indicator_current);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager view) {
        // The field is assigned before the adapter check, so it stays set even when the exception
        // is thrown.
        viewPager = view;
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        if(viewPager.getAdapter() instanceof InnerPagerAdapter) {
            adapterListener = (InnerPagerAdapter) viewPager.getAdapter();
        }
        viewPager.setOnPageChangeListener(pageListener);
        populate();
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        private PageChangeListener() {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
            if (adapterListener != null)
                adapterListener.setPagingEnabled(true, true);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                setCurrent(viewPager.getCurrentItem());
            }
            if (null != adapterListener) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                    case ViewPager.SCROLL_STATE_SETTLING:
                        adapterListener.setPagingEnabled(true, true);
                        break;
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (adapterListener != null) {
                adapterListener.restorePosition(position);
                adapterListener.setPagingEnabled(true, true);
            }
        }
    }
}
