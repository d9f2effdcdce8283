/*
 * Adds spacing between RecyclerView items along the list's axis: startSpacing before the first
 * item, endSpacing after the last, and spacing between neighbours. The axis comes from the
 * constructor or the LinearLayoutManager, and defaults to vertical. In vertical lists a trailing
 * LoadStateAdapter footer inside a ConcatAdapter can be kept free of spacing.
 */
package com.dalsalor.common_component.widgets

import android.graphics.Rect
import android.view.View
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spacing: Int = 0,
    private val startSpacing: Int = 0,
    private val endSpacing: Int = 0,
    private val excludeLoadState: Boolean = false, // 头尾等于 PagingSource.LoadState 时是否排除
    private val orientation: Int? = null
) : RecyclerView.ItemDecoration() {

    /**
     * The inner gap is split between the two items that share it, with top = spacing * pos / size
     * and bottom = spacing - spacing * (pos + 1) / size. Example: spacing 30, size 3 gives bottoms
     * of 20 and 10 and tops of 10 and 20, so each gap still adds up to 30 after integer division.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // With no adapter or no items, no offsets are set.
        val size = parent.adapter?.itemCount ?: return
        if (size == 0) return
        val itemPosition = parent.getChildAdapterPosition(view)

        //项目方向
        val orientation = orientation ?: if (parent.layoutManager is LinearLayoutManager)
            (parent.layoutManager as LinearLayoutManager).orientation
        else RecyclerView.VERTICAL
        if (orientation == RecyclerView.VERTICAL) {
            //是否最后一个Item是后缀布局
            val isEnd = parent.adapter is ConcatAdapter
                    && (parent.adapter as ConcatAdapter).adapters.run {
                // A trailing LoadStateAdapter showing a row means the last item is the load footer.
                // Without excludeLoadState, the footer gets no top and the item above it no
                // bottom.
                this.size > 1 && last() is LoadStateAdapter<*> && last().itemCount > 0
            }
            when {
                //顶部间距
                itemPosition == size - 1 && isEnd && !excludeLoadState -> outRect.top = 0
                // The footer check comes before this one, so a footer at position 0 also gets 0.
                itemPosition == 0 -> outRect.top = startSpacing
                else -> outRect.top = spacing * itemPosition / size
            }

            when {
                // This zeroes the bottom of the item just above the footer.
                itemPosition == size - 2 && isEnd && !excludeLoadState -> outRect.bottom = 0
                itemPosition == size - 1 -> outRect.bottom = endSpacing
                else -> outRect.bottom = spacing - spacing * (itemPosition + 1) / size
            }
        } else {
            // Horizontal lists never check for a load-state footer, so excludeLoadState has no
            // effect on them.
            when {
                itemPosition == 0 -> outRect.left = startSpacing
                else -> outRect.left = spacing * itemPosition / size
            }

            when {
                itemPosition == size - 1 -> outRect.right = endSpacing
                else -> outRect.right = spacing - spacing * (itemPosition + 1) / size
            }
        }
    }
}
