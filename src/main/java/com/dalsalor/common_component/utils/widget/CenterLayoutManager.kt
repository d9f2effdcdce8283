/*
 * Makes a horizontal list whose smooth scroll centers the target item in the list instead of
 * stopping at an edge. Each smoothScrollToPosition call builds a new scroller that carries the set
 * speed, then starts it.
 */
package com.dalsalor.common_component.utils.widget

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    private val millisPerInch: Float? = 100f // 每英寸所需的毫秒数

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = CenterSmoothScroller(recyclerView.context, millisPerInch).apply {
            targetPosition = position
        }
        startSmoothScroll(smoothScroller)
    }

    private class CenterSmoothScroller(
        context: Context?,
        private val millisPerInch: Float?
    ) : LinearSmoothScroller(context) {
        /**
         * Returns the shift that puts the view's center on the box's center, and ignores
         * snapPreference; e.g. a box of 0..1000 and a view of 100..300 give 500 - 200 = 300.
         */
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart)
        }

        /**
         * Returns milliseconds per pixel; e.g. 100 ms per inch at 480 dpi gives about 0.21, and
         * the fallback uses 25 ms per inch.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            return when {
                millisPerInch != null && displayMetrics != null && displayMetrics.densityDpi != 0 -> {
                    millisPerInch / displayMetrics.densityDpi
                }

                else -> {
                    25f / displayMetrics!!.densityDpi
                }
            }
        }
    }

}
