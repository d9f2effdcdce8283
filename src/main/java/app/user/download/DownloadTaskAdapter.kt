/*
 * Drives a RecyclerView of download tasks in which marker entities in the same list stand for a
 * header and a footer. getItemViewType reads pfGameId, onCreateViewHolder turns that type into a
 * holder class, and onBindViewHolder dispatches on the class. Task rows show the name and
 * platform, then either a live speed and remaining time or a status label. They also wire click,
 * long-press and download-button handlers that carry the row's entity.
 */
package app.user.download

import android.Manifest
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemUserDownloadingGameBinding
import app.binding2.ItemUserDownloadingGameFooterBinding
import app.binding2.ItemUserDownloadingGameHeaderBinding
import com.dalsalor.buff.download.DownloadAdapter
import com.dalsalor.buff.download.UIDownload
import com.dalsalor.common.click.ClickHandler
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.loadImage
import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.common_component.utils.NetworkUtil
import com.dalsalor.common_component.widgets.DownloadButtonStyle
import com.dalsalor.common_component.widgets.load_more.ClickDispatcher
import com.dalsalor.compat_component.mvp.ui.activity.ActivityClickListener
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.dalsalor.data_component.enums.GamePlatform
import com.dalsalor.user_component.R
import com.growingio.android.sdk.autoburry.VdsAgent
import compat.ContextCompatHelper

class DownloadTaskAdapter(
    downloadList: ArrayList<DownloadTaskEntity>,
    val onItemRemove: (DownloadTaskEntity) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keeps the caller's ArrayList reference behind a read-only type, so the caller's later
     * changes to that list reach the adapter once it is notified.
     */
    val downloadList: List<DownloadTaskEntity> = downloadList

    override fun getItemCount(): Int {
        return downloadList.size
    }

    /**
     * Marker ids map to view types: -101 gives 0 (header) and -102 gives 2 (footer). Any other id,
     * or a position past the end, gives 1 (task row).
     */
    override fun getItemViewType(position: Int): Int {
        return when (downloadList.getOrNull(position)?.pfGameId) {
            -101 -> 0
            -102 -> 2
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataList = downloadList
        when (holder) {
            is HeaderViewHolder -> {
                // The header action receives the first entry's gamename, or an empty string when
                // the list is empty or that name is null.
                holder.binding.tvAction.setOnClickListener(ActivityClickListener(holder, 12, dataList.firstOrNull()?.gamename ?: ""))
            }
            is DownloadItemViewHolder -> {
                val data = dataList[position]
                holder.binding.let { binding ->
                    data.icon?.let {
                        binding.ivGameIcon.loadPlaceholderImage(it)
                    }
                    val realName = data.realGamename
                    val orgName = data.gamename
                    // Uses the plain gamename only when realGamename is missing and gamename is
                    // present; otherwise it shows the real name with its suffix, even when both
                    // are empty.
                    if (realName.isNullOrEmpty() && !orgName.isNullOrEmpty()) {
                        binding.tvGameName.setGameName(data.gamename)
                    } else {
                        binding.tvGameName.setGameName(data.realGamename, data.suffixGamename)
                    }
                    val platform = GamePlatform.getPlatformById(data.platformId)
                    binding.ivPlatformIcon.loadImage(platform.icon, radius = 2.intDpToPx)
                    binding.tvPlatformName.text = platform.platformName
                    // status 1 means the task is currently downloading
                    val showProgress = data.status == 1
                    val networkVisibility = if (showProgress) View.VISIBLE else View.GONE
                    binding.groupNetwork.visibility = networkVisibility
                    // Reports the new visibility to the GrowingIO agent as well.
                    VdsAgent.onSetViewVisibility(binding.groupNetwork, networkVisibility)
                    binding.tvDownloadStatus.let {
                        if (showProgress) {
                            // Network type is read only when ACCESS_NETWORK_STATE is granted,
                            // otherwise it stays unknown. Unknown, like every type other than 5G
                            // and 4G, falls to the Wi-Fi icon.
                            var networkType = NetworkUtil.NetworkType.NETWORK_UNKNOWN
                            if (ContextCompatHelper.checkSelfPermission(binding.root.context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                                networkType = NetworkUtil.networkType
                            }
                            val ivDrawable = when (networkType) {
                                NetworkUtil.NetworkType.NETWORK_5G -> R.drawable.ic_network_type_5g
                                NetworkUtil.NetworkType.NETWORK_4G -> R.drawable.ic_network_type_4g
                                NetworkUtil.NetworkType.NETWORK_WIFI -> R.drawable.ic_network_type_wifi
                                else -> R.drawable.ic_network_type_wifi
                            }
                            binding.ivNetworkType.setImageResource(ivDrawable)
                            // The shown speed is twice progress, but its unit is picked from
                            // progress itself. For example, progress 2048 falls in 1024..1023999,
                            // so speed 4096 shows as 4KB/s.
                            val speed = data.progress * 2
                            binding.tvSpeed.text = when {
                                data.progress <= 0 -> "0 KB/s"
                                data.progress < 1024 -> "${speed}B/s"
                                data.progress in 1024..1023999 -> "${speed / 1024}KB/s"
                                data.progress in 1024000..1023999999 -> "${speed / 1024000}MB/s"
                                else -> "${speed / 1024000000}GB/s"
                            }
                            // For example, total 10240000 and progress 1024000 give 10.0 / 2.0 =
                            // 5, shown as the 5-second label. A result of 125 shows 2 minutes 5
                            // seconds, and anything above 3600 shows the over-an-hour label.
                            val remainInMB = data.total / 1024000.0
                            val speedInMB = data.progress / 1024000.0 / 0.5
                            // With progress 0 the quotient is infinite and toInt yields
                            // Int.MAX_VALUE, which gives the over-an-hour label. If total is also
                            // 0, the NaN becomes 0.
                            val remainInMillis = (remainInMB / speedInMB).toInt()
                            it.text = when {
                                remainInMillis > 3600 -> "（大于1小时）"
                                remainInMillis > 60 -> "（剩${remainInMillis / 60}分${remainInMillis % 60}秒）"
                                else -> "（剩${remainInMillis}秒）"
                            }
                        } else {
                            // When not downloading, the status code picks the label: 7 paused, 2
                            // finished, 15 package split failed, 0 and 5 download failed, 14
                            // connection lost, 13 preparing, and 6 waiting with at most two games
                            // at once. Unknown codes show nothing.
                            val statusStr = when (data.status) {
                                1 -> ""
                                7 -> "已暂停"
                                2 -> "下载完成"
                                15 -> "分包失败请重试"
                                0,
                                5 -> "下载失败请重试"
                                14 -> "网络链接中断"
                                13 -> "准备下载请稍等"
                                6 -> "等待中，最多同时下载2个游戏"
                                else -> ""
                            }
                            it.text = statusStr
                        }
                    }
                    // The handlers are rebuilt on every bind, so a recycled holder always carries
                    // the current row's entity.
                    holder.binding.btnDownload.setOnClickListener(ClickDispatcher(holder, 13, data))
                    holder.binding.root.setOnClickListener(ClickHandler(holder, 10, data))
                    holder.binding.root.setOnLongClickListener(DownloadLongClickListener(holder, data))
                    holder.binding.btnDownload.setOnCustomStyle(DownloadButtonStyle())
                    // Sets the download button's state from this entity using the default adapter
                    // position.
                    UIDownload.setDownloadStatus(holder.binding.btnDownload, data, DownloadAdapter.Position.DEFAULT, "")
                }
            }
            is FooterViewHolder -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflates with attachToRoot false because RecyclerView adds the view itself, while parent
        // still supplies the layout params. Any type other than 0 or 2 yields a task row that gets
        // onItemRemove.
        return when (viewType) {
            0 -> HeaderViewHolder(ItemUserDownloadingGameHeaderBinding.inflate(inflater, parent, false))
            2 -> FooterViewHolder(ItemUserDownloadingGameFooterBinding.inflate(inflater, parent, false))
            else -> DownloadItemViewHolder(ItemUserDownloadingGameBinding.inflate(inflater, parent, false), onItemRemove)
        }
    }
}
