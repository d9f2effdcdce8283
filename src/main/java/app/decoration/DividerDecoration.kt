/*
 * Adds a gap below an item only when that item and the next adapter item both have view type 2,
 * and draws a stroke line into that gap from a 17dp left inset to the parent's right edge.
 * getItemOffsets and onDraw run the same pair test on their own. The reserved space and the
 * painted line stay in step only while both tests match; changing one alone leaves an empty gap or
 * a line drawn over content. Both skip the last item and views without an adapter position.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.mvp.presenter.ColorResolver
import utils.DimenUtils

class DividerDecoration : RecyclerView.ItemDecoration() {

    /**
     * Used both as the bottom offset, cut to Int, and as the stroke width. A value such as 5.25
     * reserves 5 px while the stroke stays 5.25 px wide.
     */
    val dividerHeight: Float = DimenUtils.dpToPx(2F)
    val leftInset: Float = DimenUtils.dpToPx(17F)
    val dividerPaint = Paint()

    init {
        dividerPaint.style = Paint.Style.STROKE
        dividerPaint.strokeWidth = dividerHeight
        dividerPaint.color = ColorResolver.resolve(R.color.bg_fa)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return
        val index = parent.getChildAdapterPosition(view)
        if (index == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0)
            return
        }
        // With 5 items, index 4 gives 5 <= 5, so the last item gets no gap, and getItemViewType is
        // never asked for position 5.
        if (adapter.itemCount <= index + 1) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val topEntrance = adapter.getItemViewType(index)
        val bottomEntrance = adapter.getItemViewType(index + 1)
        // only two neighbouring items of view type 2 get a divider between them
        if (topEntrance == 2 && topEntrance == bottomEntrance) {
            outRect.set(0, 0, 0, dividerHeight.toInt())
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        val adapter = parent.adapter ?: return

        for (index in 0 until childCount) {
            val view = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) continue

            // The same bound as in getItemOffsets keeps position + 1 inside the adapter, so no
            // line is drawn after the last item.
            if (adapter.itemCount <= position + 1) continue

            val topEntrance = adapter.getItemViewType(position)
            val bottomEntrance = adapter.getItemViewType(position + 1)

            if (topEntrance == 2 && topEntrance == bottomEntrance) {
                // Runs from the 17dp inset to the parent's right edge, centred in the dividerHeight
                // gap below the child's bottom.
                c.drawLine(
                    leftInset,
                    view.bottom + dividerHeight / 2,
                    parent.width.toFloat(),
                    view.bottom + dividerHeight / 2,
                    dividerPaint
                )
            }
        }
    }
}
