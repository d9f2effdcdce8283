package diff

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.compat_component.mvp.model.entity.PrizesVo

/**
 * Diff of two prize lists: the same prize is the same name and type; its content also compares
 * the icon.
 */
class PrizeDiffCallback(private val oldList: List<PrizesVo>, private val newList: List<PrizesVo>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.name == new.name && old.type == new.type
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldItemPosition, newItemPosition) && oldList[oldItemPosition].icon == newList[newItemPosition].icon
}
