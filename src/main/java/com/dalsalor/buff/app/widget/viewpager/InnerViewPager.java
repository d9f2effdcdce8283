/*
 * A ViewPager for use inside a ListView row. Once setParentView supplies the list, it tracks each
 * gesture from DOWN to UP or CANCEL. On DOWN it records the touch x and the adapter's current
 * position, then disables paging through the InnerPagerAdapter. When the gesture ends it restores
 * that position and re-enables paging. Any horizontal change during MOVE asks the parent list to
 * stop intercepting, so the pager keeps the swipe. With no parent list set, it behaves as a plain
 * ViewPager.
 */
package com.dalsalor.buff.app.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class InnerViewPager extends ViewPager {
    private InnerPagerAdapter pagerAdapter;
    /**
     * Written on DOWN in onInterceptTouchEvent and updated on each MOVE in onTouchEvent. It is
     * only compared for inequality: 100 then 100 is ignored, while 100 then 103 blocks the parent.
     */
    int lastTouchX;
    private boolean scrollEnabled = true;
    private int savedItem = 0;

    public ListView parentListView;

    public InnerViewPager(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (parentListView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = (int) ev.getX();
                // The adapter must be an InnerPagerAdapter or null; any other adapter makes this
                // cast throw ClassCastException.
                pagerAdapter = (InnerPagerAdapter) getAdapter();
                if (pagerAdapter != null) {
                    savedItem = pagerAdapter.getCurrentPosition();
                    pagerAdapter.setPagingEnabled(false, false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            // getAction is not masked, so any action other than DOWN and MOVE, including
            // multi-touch pointer actions, also restores savedItem and re-enables paging.
            default:
                pagerAdapter = (InnerPagerAdapter) getAdapter();
                if (pagerAdapter != null) {
                    pagerAdapter.restorePosition(savedItem);
                    pagerAdapter.setPagingEnabled(true, false);
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Between DOWN and UP or CANCEL, scrollEnabled is false, so setCurrentItem(int) calls are dropped,
        // not deferred.
        if (parentListView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    scrollEnabled = false;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    scrollEnabled = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int curTouchX = (int) ev.getX();
                    if (lastTouchX != curTouchX) {
                        setParentScrollAble(false);
                    }
                    lastTouchX = curTouchX;
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 通过控制父的requestDisallowInterceptTouchEvent来影响父的onInterceptTouchEvent的返回值从而达到禁止或允许父滑动
     */
    private void setParentScrollAble(boolean isScrollable) {
        parentListView.requestDisallowInterceptTouchEvent(!isScrollable);
    }

    public void setParentView(ListView view) {
        parentListView = view;
    }

    @Override
    public void setCurrentItem(int item) {
        if (scrollEnabled)
            super.setCurrentItem(item);
    }
}
