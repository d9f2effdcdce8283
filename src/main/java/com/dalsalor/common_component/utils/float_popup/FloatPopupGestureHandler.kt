package com.dalsalor.common_component.utils.float_popup

import android.graphics.Point
import android.view.MotionEvent
import android.view.View

/**
 * Vertical drag of a [FloatPopup] for layouts that pass their touch events on themselves (a list
 * inside the popup keeps its clicks). The popup never goes above the status bar or below the
 * popup settings' limit.
 */
class FloatPopupGestureHandler(private val popup: FloatPopup) : View.OnTouchListener {

    var statusBarHeight = 0

    private var downY = 0f
    private var startY = 0

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val settings = popup.getPopupSettings()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                startY = popup.position.y
                settings.onDrag?.invoke()
            }
            MotionEvent.ACTION_MOVE -> if (settings.draggable) {
                val top = maxOf(settings.minPosY, statusBarHeight)
                val y = (startY + (event.rawY - downY)).toInt().coerceIn(top, maxOf(top, settings.maxPosY))
                popup.updatePosition(Point(popup.position.x, y))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> settings.onRelease?.invoke()
        }
        return false
    }

    companion object {
        @JvmStatic
        fun applyStatusBarHeight(handler: FloatPopupGestureHandler, statusBarHeight: Int) {
            handler.statusBarHeight = statusBarHeight
        }
    }
}
