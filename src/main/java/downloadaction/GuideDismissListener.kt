/*
 * Handles a download-button click by sending it either to the H5 game launcher or to a main-scope
 * coroutine that prepares the stored download task and starts it. The stored task from
 * DownloadCenter, looked up by platformId and pfGameId, is used in place of the clicked bean when
 * one exists. Each branch writes the task back with addTask before it sends the update broadcast.
 */
package downloadaction

import android.content.Context
import com.dalsalor.buff.download.DownloadCenter
import com.dalsalor.buff.download.Request
import com.dalsalor.buff.download.YPDownLoadManager
import com.dalsalor.buff.download.report.ReportCenter
import com.dalsalor.common.event.DownLoadEvent
import com.dalsalor.common.utils.Constant
import com.dalsalor.common.utils.coroutine.SupervisorScope
import com.dalsalor.common_component.receiver.GameDownloadReceiver
import com.dalsalor.common_component.utils.H5GameLauncher
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.dalsalor.data_component.enums.DownloadTaskAction
import java.io.File
import kotlinx.coroutines.launch

/**
 * 下载按钮的"下载/重试"（mode 0）与"直接玩"（mode 1）。
 *
 * mode 0 runs after the click has marked the task queued (13): a task with a url is stored and
 * queued for download, and the start is reported; a task without one waits (6) for
 * SubPackageService to fetch its sub-package url.
 */
class GuideDismissListener(private val context: Context, private val mode: Int) {

    fun execute(bean: DownloadTaskEntity) {
        // Mode 1 returns at once and never touches DownloadCenter or the download manager.
        if (mode == 1) {
            H5GameLauncher.SingletonHolder.instance.run(context, bean)
            return
        }
        SupervisorScope.Main.launch {
            val center = DownloadCenter.getInstance(context)
            // Falls back to the clicked bean when the center holds no task for this game, so a
            // first click still gets a record through addTask.
            val task = center.getTask(bean.platformId, bean.pfGameId) ?: bean
            val url = task.url
            if (url.isNullOrEmpty()) {
                task.status = 6
                center.addTask(task)
                GameDownloadReceiver.DownloadBroadcastSender.sendTaskUpdate(context, DownloadTaskAction.DOWNLOADING, task)
                return@launch
            }
            // The apk path is built under Constant.DOWNLOAD_PATH from Request.stringToMD5 of the
            // url plus ".apk", so it is derived from the url alone.
            task.path = Constant.DOWNLOAD_PATH + File.separator + Request.stringToMD5(url) + ".apk"
            task.status = 13
            center.addTask(task)
            YPDownLoadManager.getInstance(context)
                .enqueue(Request(url, task.key, task.platformId, task.pfGameId))
            GameDownloadReceiver.DownloadBroadcastSender.sendTaskUpdate(context, DownloadTaskAction.DOWNLOADING, task)
            val event = DownLoadEvent(url, DownLoadEvent.DOWNLOAD_STATUS_BEGIN)
            // Marks this begin report as the first request; the resume path in PauseResumeHelper
            // reports DOWNLOAD_STATUS_GOON instead.
            event.isFirstRequest = 1
            ReportCenter.getInstance(context).reportDownloadStatus(task, event)
        }
    }
}
