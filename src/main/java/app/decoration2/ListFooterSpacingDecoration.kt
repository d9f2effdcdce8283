/*
 * Adds a 24 dp gap below list items and paints that gap white in onDraw, so the gap scrolls with
 * its item. Both getItemOffsets and onDraw skip the first item and the trailing footer items. The
 * footer count is 3 when a LoadMoreAdapter inside a ConcatAdapter shows its load state as an item,
 * and 2 otherwise. The two methods must keep the same rule, or the painted strips and the reserved
 * space drift apart.
 */
package app.decoration2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common_component.extension.getColor
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.widgets.load_more.LoadMoreAdapter
import com.dalsalor.user_component.R

//为列表项添加底部间距（首项与末尾几项除外），并在间距处绘制随内容滚动的白色背景
class ListFooterSpacingDecoration : RecyclerView.ItemDecoration() {
    private val spacing = 24.intDpToPx

    private val dividerPaint = Paint().apply {
        color = R.color.white.getColor()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemCount = parent.adapter?.itemCount ?: return
        if (itemCount == 0) return

        val position = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound report NO_POSITION and get no offset.
        if (position == RecyclerView.NO_POSITION) return

        // 子项下方添加间距（除了第一个）
        if (position == 0) return

        // 末尾两项不加间距，加载更多项显示时末尾三项不加
        val loadMoreAdapter = (parent.adapter as? ConcatAdapter)
            ?.adapters
            ?.firstOrNull { it is LoadMoreAdapter } as? LoadMoreAdapter

        if (loadMoreAdapter != null && loadMoreAdapter.displayLoadStateAsItem(loadMoreAdapter.loadState)) {
            // For example, with 10 items and the load state shown, positions 1 to 6 get a gap;
            // without the load state, positions 1 to 7 do.
            if (position >= itemCount - 3) return
        } else {
            if (position >= itemCount - 2) return
        }
        outRect.bottom = spacing
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.adapter?.itemCount ?: 0
        if (itemCount == 0) return

        val loadMoreAdapter = (parent.adapter as? ConcatAdapter)
            ?.adapters
            ?.firstOrNull { it is LoadMoreAdapter } as? LoadMoreAdapter

        val footerCount = if (loadMoreAdapter != null && loadMoreAdapter.displayLoadStateAsItem(loadMoreAdapter.loadState)) {
            3
        } else {
            2
        }

        for (child in parent.children) {
            val position = parent.getChildAdapterPosition(child)
            // This uses the same exclusion as getItemOffsets, and the strip runs from the child's
            // bottom edge down by spacing, so it matches the reserved offset.
            if (position == 0 || position >= itemCount - footerCount) continue

            canvas.drawRect(
                Rect(
                    child.left,
                    child.bottom,
                    child.right,
                    child.bottom + spacing
                ),
                dividerPaint
            )
        }
    }
}
