package com.dalsalor.common_component.utils.float_popup

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Point
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A view floating over an activity's content, placed at [position] (top-left offset) in the
 * activity's decor view. Subclasses give the host activity and the content view.
 */
abstract class FloatPopup {

    var position: Point = Point(0, 0)

    /** Activity classes the popup may show over; empty means any. */
    val activityClasses: MutableList<Class<out Activity>> = arrayListOf()

    private val popupSettings = FloatPopupSettings()

    var isShown: Boolean = false
        private set

    abstract fun getHostActivity(): Activity

    abstract fun getContentView(): View

    open fun getBackgroundView(): View? = null

    fun getPopupSettings(): FloatPopupSettings = popupSettings

    /** Called once before the first show, to adjust [getPopupSettings]. */
    open fun initSettings() {
    }

    open fun canShow(): Boolean =
        activityClasses.isEmpty() || activityClasses.any { it.isInstance(getHostActivity()) }

    open fun createLayoutParams(): ViewGroup.LayoutParams =
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.TOP or Gravity.START
        }

    open fun onShow() {
    }

    open fun onDismiss() {
    }

    /** Moves the popup so its top-left corner is at point. */
    open fun updatePosition(point: Point) {
        position = point
        val params = getContentView().layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.leftMargin = point.x
        params.topMargin = point.y
        getContentView().layoutParams = params
    }

    /** Adds the popup to the host activity's decor view; does nothing when already shown. */
    fun attach() {
        if (isShown || !canShow()) {
            return
        }
        initSettings()
        val decor = getHostActivity().window.decorView as ViewGroup
        getBackgroundView()?.let {
            decor.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        val content = getContentView()
        decor.addView(content, createLayoutParams())
        installTouch(content)
        isShown = true
        updatePosition(position)
        onShow()
    }

    fun detach() {
        if (!isShown) {
            return
        }
        (getContentView().parent as? ViewGroup)?.removeView(getContentView())
        getBackgroundView()?.let { (it.parent as? ViewGroup)?.removeView(it) }
        isShown = false
        onDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun installTouch(content: View) {
        var downY = 0f
        var startY = 0
        content.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.rawY
                    startY = position.y
                    popupSettings.onDrag?.invoke()
                }
                MotionEvent.ACTION_MOVE -> if (popupSettings.draggable) {
                    val y = (startY + (event.rawY - downY)).toInt()
                        .coerceIn(popupSettings.minPosY, maxOf(popupSettings.minPosY, popupSettings.maxPosY))
                    updatePosition(Point(position.x, y))
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> popupSettings.onRelease?.invoke()
            }
            false
        }
    }
}
