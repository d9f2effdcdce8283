/*
 * Splits spacing between vertically adjacent items so each gap totals spacing, while the first
 * item's top and the last item's bottom take topOffset and bottomOffset, both fixed at 0.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpacingDecoration(
    val spacing: Int
) : RecyclerView.ItemDecoration() {
    val topOffset: Int = 0
    val bottomOffset: Int = 0
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return
        val count = adapter.itemCount
        val index = parent.getChildAdapterPosition(view)

        if (index == 0) {
            outRect.top = topOffset
        } else {
            outRect.top = index * spacing / count
        }

        if (index == count - 1) {
            outRect.bottom = bottomOffset
        } else {
            // With count 3 and spacing 10, item 0 gets bottom 10 - 10/3 = 7 and item 1 gets top
            // 10/3 = 3, which together make 10.
            outRect.bottom = spacing - (index + 1) * spacing / count
        }
    }
}
