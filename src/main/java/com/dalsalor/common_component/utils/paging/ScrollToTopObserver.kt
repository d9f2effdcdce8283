/*
 * Scrolls the manager's RecyclerView to position 0 whenever an insertion starts at position 0;
 * inserts further down leave the scroll position alone.
 */
package com.dalsalor.common_component.utils.paging

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopObserver(
    val stateManager: PagingStateManger
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart == 0) {
            stateManager.recyclerView.scrollToPosition(0)
        }
    }
}
