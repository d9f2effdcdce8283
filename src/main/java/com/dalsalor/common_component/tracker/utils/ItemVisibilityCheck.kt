/*
 * A check, run as a function, that walks the RecyclerView's attached children and reports
 * visibility changes for each adapter position to block. The shared visibleAdapterIndexes set
 * holds the positions currently reported visible, so block gets true once when a position enters
 * and false once when it leaves. ItemVisibilityListener uses the same set. visibleRect is a
 * scratch Rect that is overwritten for each child.
 */
package com.dalsalor.common_component.tracker.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ItemVisibilityCheck(
    private val recyclerView: RecyclerView,
    private val visibleRect: Rect,
    private val percent: Float,
    private val visibleAdapterIndexes: MutableSet<Int>,
    private val block: (View, Int, Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        val childCount = recyclerView.childCount
        for (index in 0 until childCount) {
            val itemView = recyclerView.getChildAt(index)
            val adapterIndex = recyclerView.getChildAdapterPosition(itemView)
            // Children with no adapter position are skipped, and the set is left unchanged for
            // them.
            if (adapterIndex != RecyclerView.NO_POSITION) {
                val isLocalVisible = itemView.getLocalVisibleRect(visibleRect)
                val visibleArea = visibleRect.width() * visibleRect.height()
                val itemArea = itemView.width * itemView.height

                // All three tests must pass; for a 100x200 item with percent 0.5, the visible area
                // must reach 10000 pixels and the fraction must exceed 0.5.
                val isVisible = itemView.visibleFraction(visibleRect) > percent
                        && isLocalVisible
                        && visibleArea >= itemArea * percent

                if (isVisible) {
                    // add returns false for a position already in the set, so it is not reported
                    // again.
                    if (visibleAdapterIndexes.add(adapterIndex)) {
                        //可见
                        block.invoke(itemView, adapterIndex, true)
                    }
                } else if (visibleAdapterIndexes.contains(adapterIndex)) {
                    //不可见
                    block.invoke(itemView, adapterIndex, false)
                    visibleAdapterIndexes.remove(adapterIndex)
                }
            }
        }
    }
}
