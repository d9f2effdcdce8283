/*
 * A tag container whose tags are shown but cannot be touched.
 */
package com.dalsalor.buff.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import co.lujun.androidtagview.TagContainerLayout;

public class TagContainerView extends TagContainerLayout {

    public TagContainerView(Context context) {
        super(context);
    }

    public TagContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning false without calling super means neither the container nor its tags ever see the
     * touch, and the parent treats the gesture as unhandled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }
}
