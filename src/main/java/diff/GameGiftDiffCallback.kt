package diff

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.data_component.bean.GiftType
import com.dalsalor.data_component.data.GameGiftBean

/**
 * Rows of the game gift list: type headers (GiftType), gifts (GameGiftBean) and dividers (Int).
 * Headers are the same by type, gifts by id, dividers by their value.
 */
class GameGiftDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is GiftType && newItem is GiftType -> oldItem.type == newItem.type
        oldItem is GameGiftBean && newItem is GameGiftBean -> oldItem.id == newItem.id
        else -> oldItem == newItem
    }

    @Suppress("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}
