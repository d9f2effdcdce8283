/*
 * Compares an old and a new list of download task entities for DiffUtil, so a RecyclerView adapter
 * can apply only the changed rows. Item identity and content checks both rely on the entity's
 * equals.
 */
package app.download.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.data_component.entity.DownloadTaskEntity
import java.util.Objects

class DownloadTaskDiffCallback(val oldData: ArrayList<DownloadTaskEntity>, val newData: List<DownloadTaskEntity>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldData.size
    }

    override fun getNewListSize(): Int {
        return newData.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldData[oldItemPosition] == newData[newItemPosition]
    }

    /**
     * Because areItemsTheSame uses the same equality, this is only reached for pairs that are
     * already equal, so items are never reported as changed in place.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return Objects.equals(oldData[oldItemPosition], newData[newItemPosition])
    }
}
