/*
 * Pauses or resumes the stored download of a game, and ignores a game that has no stored task.
 * Pause cancels the url in the download manager, sets status 7 and broadcasts PAUSE. Resume sets
 * status 13, re-enqueues a Request built the same way as in GuideDismissListener, reports a GOON
 * event and broadcasts DOWNLOADING.
 */
package downloadaction

import android.content.Context
import com.dalsalor.buff.download.DownloadCenter
import com.dalsalor.buff.download.Request
import com.dalsalor.buff.download.YPDownLoadManager
import com.dalsalor.buff.download.report.ReportCenter
import com.dalsalor.common.event.DownLoadEvent
import com.dalsalor.common_component.receiver.GameDownloadReceiver
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.dalsalor.data_component.enums.DownloadTaskAction

/**
 * 下载按钮的"暂停"（mode 0）与"继续"（mode 1）。继续时已下载的部分从断点接着下载。
 */
class PauseResumeHelper(private val context: Context, private val mode: Int) {

    fun execute(bean: DownloadTaskEntity) {
        val center = DownloadCenter.getInstance(context)
        val task = center.getTask(bean.platformId, bean.pfGameId) ?: return
        val manager = YPDownLoadManager.getInstance(context)
        if (mode == 0) {
            manager.cancel(task.url)
            center.setStatus(task.platformId, task.pfGameId, 7)
            GameDownloadReceiver.DownloadBroadcastSender.sendTaskUpdate(context, DownloadTaskAction.PAUSE, task)
        } else {
            center.setStatus(task.platformId, task.pfGameId, 13)
            manager.enqueue(Request(task.url, task.key, task.platformId, task.pfGameId))
            ReportCenter.getInstance(context)
                .reportDownloadStatus(task, DownLoadEvent(task.url, DownLoadEvent.DOWNLOAD_STATUS_GOON))
            GameDownloadReceiver.DownloadBroadcastSender.sendTaskUpdate(context, DownloadTaskAction.DOWNLOADING, task)
        }
        // Copies task.status onto the clicked bean, which can be a different object from the task
        // stored in DownloadCenter.
        bean.status = task.status
    }
}
