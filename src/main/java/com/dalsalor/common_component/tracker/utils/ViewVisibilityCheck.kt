/*
 * Stores one view's visibility as a Boolean tag under keyVisibility and calls block only when it
 * changes; a view counts as visible when visibleFraction is above 0.
 */
package com.dalsalor.common_component.tracker.utils

import android.graphics.Rect
import android.view.View

internal class ViewVisibilityCheck(
    private val view: View,
    private val keyVisibility: Int,
    private val visibleRect: Rect,
    private val block: (View, Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        val curVisibility = view.getTag(keyVisibility) as? Boolean
        val fraction = view.visibleFraction(visibleRect)
        val newVisibility = fraction > 0f
        // With no tag yet, a hidden view is not reported, so block's first call for a view is
        // always true.
        if (curVisibility == null) {
            if (newVisibility) {
                block.invoke(view, newVisibility)
                view.setTag(keyVisibility, newVisibility)
            }
        } else {
            if (curVisibility != newVisibility) {
                block.invoke(view, newVisibility)
                view.setTag(keyVisibility, newVisibility)
            }
        }
    }
}
