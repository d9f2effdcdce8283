/*
 * Updates a view's visibility tag when its window gains or loses focus. On focus gain, visibility
 * is recomputed as visibleFraction above 0 and any change is reported. On focus loss, false is
 * reported only for a view currently marked visible.
 */
package com.dalsalor.common_component.tracker.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

internal class WindowFocusVisibilityListener(
    val view: View,
    val visibleRect: Rect,
    val block: (View, Boolean) -> Unit,
) : ViewTreeObserver.OnWindowFocusChangeListener {

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // 失去焦点时视为不可见；-208931566 为可见状态的 tag key
        val curVisibility = view.getTag(-208931566) as? Boolean
        val fraction = view.visibleFraction(visibleRect)
        val newVisibility = fraction > 0f
        if (hasWindowFocus) {
            // A missing tag differs from both values, so even a hidden view is reported once: tag
            // null and fraction 0 give newVisibility false and block(view, false).
            if (curVisibility != newVisibility) {
                block.invoke(view, newVisibility)
                view.setTag(-208931566, newVisibility)
            }
        } else {
            // A false or missing tag means there is no visible state to withdraw, so nothing is
            // sent.
            if (curVisibility == true) {
                block.invoke(view, false)
                view.setTag(-208931566, false)
            }
        }
    }
}
