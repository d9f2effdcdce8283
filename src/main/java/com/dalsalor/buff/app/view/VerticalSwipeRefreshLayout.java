/*
 * A pull-to-refresh layout that gives up a gesture once it drifts far enough sideways, which
 * leaves horizontal drags to its children.
 */
package com.dalsalor.buff.app.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * The system touch slop in pixels, read once in the constructor.
     */
    private int scaleTouchSlop;
    /**
     * The X of the last ACTION_DOWN, used as the origin for measuring sideways drift.
     */
    private float preX;

    public VerticalSwipeRefreshLayout(Context context,
                                      AttributeSet attrs)
    {
        super(context, attrs);
        scaleTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                preX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - preX);
                // With a slop of 16 px the cut-off is 76 px. Past it, this move returns false
                // without asking super, so the child keeps the gesture.
                if (dx > scaleTouchSlop + 60) return false;
                break;
            default:break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
