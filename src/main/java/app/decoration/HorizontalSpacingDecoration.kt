/*
 * Splits spacing between neighbouring items so every inner gap totals spacing, with startOffset
 * before the first item and the same amount after the last.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecoration(
    val spacing: Int, val startOffset: Int
) :
    RecyclerView.ItemDecoration() {
    val endOffset: Int = startOffset

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return
        val count = adapter.itemCount
        val index = parent.getChildAdapterPosition(view)

        if (index == 0) {
            outRect.left = startOffset
        } else {
            // With count 4 and spacing 12, item 1 gets left 12/4 = 3 and item 0 gets right 12 - 3
            // = 9, which together make 12.
            outRect.left = index * spacing / count
        }

        if (index == count - 1) {
            outRect.right = endOffset
        } else {
            outRect.right = spacing - (index + 1) * spacing / count
        }
    }
}
