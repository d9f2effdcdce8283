/*
 * Sets bottom spacing for rows of a GameGiftAdapter list by view type. Type 1002 gets 8dp and type
 * 1000 gets none. Every other type gets 12dp, except the adapter's final position, which gets
 * 16dp.
 */
package app.gift.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.gift_component.ui.activities.game_gift.adapter.GameGiftAdapter

class GiftSpacingDecoration : RecyclerView.ItemDecoration() {

    private val itemSpacing = 12.intDpToPx
    private val lastItemSpacing = 16.intDpToPx
    private val footerSpacing = 8.intDpToPx

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        // Under any other adapter, or for a view with no layout position, the offsets are left
        // untouched.
        val itemAdapter = parent.adapter as? GameGiftAdapter ?: return
        if (position == RecyclerView.NO_POSITION) return

        val viewType = itemAdapter.getItemViewType(position)
        outRect.bottom = when (viewType) {
            1002 -> footerSpacing
            1000 -> 0
            else -> {
                // The final position of the whole adapter, not of its own view type, gets the
                // larger 16dp gap.
                if (position == itemAdapter.itemCount - 1) {
                    lastItemSpacing
                } else {
                    itemSpacing
                }
            }
        }
    }
}
