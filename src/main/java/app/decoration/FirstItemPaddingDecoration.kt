/*
 * Gives the first adapter item a 17dp left offset and every other item 10dp, converting dp to
 * pixels with the parent's context on each call.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.app.utils.DensityUtils

class FirstItemPaddingDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = DensityUtils.dpToPx(parent.context, 17)
        } else {
            outRect.left = DensityUtils.dpToPx(parent.context, 10)
        }
    }
}
