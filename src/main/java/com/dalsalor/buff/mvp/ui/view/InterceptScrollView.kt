/*
 * A NestedScrollView whose own touch handling can be switched off at runtime through setIntercept,
 * leaving the view where it is.
 */
package com.dalsalor.buff.mvp.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.widget.NestedScrollView
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * NestedScrollView that consumes all touch events while intercepting is enabled.
 */
class InterceptScrollView(context: Context, attrs: AttributeSet?) :
        NestedScrollView(context, attrs) {
    /**
     * Starts as false, so the view scrolls normally until setIntercept(true) is called.
     */
    private var intercept: Boolean = false

    fun setIntercept(intercept: Boolean) {
        this.intercept = intercept
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true without calling super claims the event but skips the scrolling logic, so
        // the content does not move.
        return if (intercept) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }

}
