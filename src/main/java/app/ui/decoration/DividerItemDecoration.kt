/*
 * Draws a divider under each RecyclerView item except the last. getItemOffsets reserves the space
 * and onDrawOver paints into it. Both skip children with no adapter position and the final item,
 * so the two checks must stay in step.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.R
import com.dalsalor.common.utils.ScreenTools
import compat.ContextCompatHelper

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Nullable: when it is null, the space is still reserved but nothing is painted.
     */
    private val mDivider = ContextCompatHelper.getDrawable(context, R.color.gray1)

    /**
     * 20dp converted to pixels, trimmed from both the left and right ends of each divider.
     */
    private val startInset = ScreenTools.dip2px(context, 20f)

    /**
     * Divider thickness and bottom offset, in raw pixels with no dp conversion.
     */
    private val mPaint = 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.getAdapter()
        val itemCount = adapter?.itemCount ?: 0
        val position = parent.getChildAdapterPosition(view)
        // With itemCount 5, position 4 gets no offset and positions 0 to 3 get a 2px bottom gap.
        if(position < 0 || adapter == null || position + 1 == itemCount) {
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(0, 0, 0, mPaint)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val adapter = parent.getAdapter() ?: return
        val itemCount = adapter.getItemCount()
        for(i in 0 until parent.getChildCount()) {
            val childView = parent.getChildAt(i) ?: continue
            val position = parent.getChildAdapterPosition(childView)
            if (position < 0 || position + 1 == itemCount) {
                continue
            }
            // The divider fills the 2px gap under the child, inset on both sides. For a child
            // spanning 0 to 1080 with a 60px inset, it spans 60 to 1020.
            val left = childView.left + startInset
            val right = childView.right - startInset
            val top = childView.bottom
            val bottom = childView.bottom + mPaint
            mDivider?.setBounds(left, top, right, bottom)
            mDivider?.draw(canvas)
        }
    }

}
