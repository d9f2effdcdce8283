/*
 * Holds one download row's binding and the removal callback that the row's long-press popup
 * receives.
 */
package app.user.download

import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemUserDownloadingGameBinding
import com.dalsalor.data_component.entity.DownloadTaskEntity

class DownloadItemViewHolder(val binding: ItemUserDownloadingGameBinding, val onGameRemove: (DownloadTaskEntity) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    companion object {

    }
}
