/*
 * Lets callers set intercept so that onTouchEvent consumes every touch reaching it without
 * scrolling; when false, touches get normal NestedScrollView handling.
 */
package com.dalsalor.compat_component.mvp.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * 可根据onTouch返回值判断事件是否需要被拦截的NestedScrollView.
 *
 */
class InterceptScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    var intercept = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val result = when {
            // Returning true without calling super claims the gesture but skips scrolling.
            intercept -> true
            else -> super.onTouchEvent(ev)
        }

        return result
    }
}
