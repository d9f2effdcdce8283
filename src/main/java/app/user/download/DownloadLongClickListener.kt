/*
 * Opens a RemoveGamePopup anchored on a download row, passing that row's entity and its holder's
 * removal callback.
 */
package app.user.download

import android.view.View
import com.dalsalor.data_component.entity.DownloadTaskEntity
import app.dialog.RemoveGamePopup

/**
 * 下载列表的长按监听器
 */
class DownloadLongClickListener(
    val holder: DownloadItemViewHolder,
    val entity: DownloadTaskEntity
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        RemoveGamePopup(holder.binding.root.context, entity, null, holder.onGameRemove).showAt(holder.binding.root)
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
