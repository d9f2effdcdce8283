/*
 * Container of the minimized-game popup that lets the user drag the popup without breaking taps on
 * the list inside. Every event passing through interception is first fed to the gesture handler.
 * If any vertical movement happened since the down event, the up is intercepted, so children do
 * not see a click. onTouchEvent passes later moves and ups to the handler.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game.popup

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsalor.common_component.utils.float_popup.FloatPopupGestureHandler
import kotlin.math.abs

/**
 * Describe : 最小化游戏视图布局，解决不影响 RecyclerView 点击事件的情况下能够拖动
 */
internal class GameMinimizeGestureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var touchStartY = 0f

    var moved = false

    var gestureHandler: FloatPopupGestureHandler? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        //需要自己先给 gestureHandler 分析一下
        gestureHandler?.onTouch(this, ev)
        if (ev.action == MotionEvent.ACTION_DOWN) {
            touchStartY = ev.rawY
            moved = false
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            // Any nonzero change in y, even a single pixel, counts as a drag.
            if (abs(ev.rawY - touchStartY) > 0) {
                moved = true
            }
        } else if (ev.action == MotionEvent.ACTION_UP) {
            if (moved) {
                // Intercepting the up sends the child a cancel instead, so the row's click never
                // fires.
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        //MOVE 和 UP 事件交给 gestureHandler 处理
        if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_UP) {
            gestureHandler?.onTouch(this, event)
        }
        // Returning true keeps later events of the gesture coming here when no child took the
        // down.
        return true
    }
}
