package diff

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.data_component.bean.GameBannerSource

/**
 * Banner items are the same when their url matches; contents are the same when type, url and
 * cover all match.
 */
class BannerDiffCallback(
    private val oldList: List<GameBannerSource>,
    private val newList: List<GameBannerSource>
) : DiffUtil.Callback() {

    // The old list is copied, so clearing the adapter's list after the diff does not change it.
    private val old = oldList.toList()

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition].url == newList[newItemPosition].url

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old[oldItemPosition] == newList[newItemPosition]
}
