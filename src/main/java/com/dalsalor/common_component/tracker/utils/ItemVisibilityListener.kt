/*
 * Reacts to the whole list being shown or hidden. When the list is shown, it re-runs the item
 * check. When it is hidden, it reports false for each attached child whose position is in the
 * shared set and removes that position. Positions whose views are no longer attached stay in the
 * set.
 */
package com.dalsalor.common_component.tracker.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ItemVisibilityListener(
    private val checkVisibility: () -> Unit,
    private val recyclerView: RecyclerView,
    private val visibleAdapterIndexes: MutableSet<Int>,
    private val block: (View, Int, Boolean) -> Unit
) : (View, Boolean) -> Unit {

    override fun invoke(v: View, visible: Boolean) {
        if (visible) {
            checkVisibility()
        } else {
            //这里去看看哪些已经不可见了
            val childCount = recyclerView.childCount
            for (index in 0 until childCount) {
                val itemView = recyclerView.getChildAt(index)
                val adapterIndex = recyclerView.getChildAdapterPosition(itemView)
                if (visibleAdapterIndexes.contains(adapterIndex)) {//可见的
                    block.invoke(itemView, adapterIndex, false)
                    visibleAdapterIndexes.remove(adapterIndex)
                }
            }
        }
    }
}
