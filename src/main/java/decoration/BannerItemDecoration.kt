package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.gamedetails.GameDetailsConstants

/**
 * Horizontal banner spacing: the edge margin before the first item and after the last, half of it
 * between neighbours.
 */
class BannerItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val edge = GameDetailsConstants.BannerDimens.edgeMargin
        outRect.left = if (position == 0) edge else edge / 2
        outRect.right = if (position == count - 1) edge else 0
    }
}
