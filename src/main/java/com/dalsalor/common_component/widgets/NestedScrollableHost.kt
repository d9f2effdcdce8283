/*
 * Wraps one scrollable child inside a ViewPager2. Drags along the pager's axis go to the child
 * while it can still scroll that way, and go to the pager once it cannot. ACTION_DOWN records the
 * start point and stops ancestors from intercepting. Each later ACTION_MOVE past the touch slop
 * decides from the drag direction and the child's scroll room whether to keep that block or
 * release it. Afterwards the FrameLayout result is returned.
 */
package com.dalsalor.common_component.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var touchStartX = 0f
    private var touchStartY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Only the first child is checked; with no children nothing counts as scrollable, so the host
     * leaves touches to the pager.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the parent chain to the nearest ViewPager2 ancestor, or null when there is none.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    /**
     * Orientation 0 is horizontal and 1 vertical, as in ViewPager2, and any other value throws;
     * e.g. a delta of 30 asks whether the child can scroll in direction -1.
     */
    private fun canChildScroll(delta: Float, orientation: Int): Boolean {
        // 滑动方向与手指位移方向相反
        val direction = -delta.sign.toInt()
        val canScroll = when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
        return canScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parentViewPager?.let {
            val orientation = it.orientation
            // If the child cannot scroll either way on the pager's axis, the gesture is left
            // wholly to the pager.
            val isCanChildScroll = canChildScroll(-1f, orientation) ||
                    canChildScroll(1f, orientation)
            if (!isCanChildScroll) {
                return@let
            }
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = ev.x
                    touchStartY = ev.y
                    // Blocking at DOWN keeps the pager from taking the gesture before its
                    // direction is known.
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.x - touchStartX
                    val dy = ev.y - touchStartY
                    val isVpHorizontal = (orientation == ViewPager2.ORIENTATION_HORIZONTAL)
                    // Halving movement along the pager's axis means a drag counts as along that
                    // axis only if it exceeds twice the cross movement; e.g. on a horizontal
                    // pager, dx 40 and dy 30 give 20 against 30, so it counts as across.
                    val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                    val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
                    val touchSlopFloat = touchSlop.toFloat()
                    if (scaledDx > touchSlopFloat || scaledDy > touchSlopFloat) {
                        // A drag across the pager's axis is released to the parents; a drag along
                        // it stays with the child only while the child can scroll that way.
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            if (canChildScroll(
                                    if (orientation == 0) dx else dy,
                                    orientation
                                )
                            ) {
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }

                        }
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
