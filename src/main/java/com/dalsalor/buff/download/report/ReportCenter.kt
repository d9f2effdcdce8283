/*
 * Reports download status changes to the server and retries failed reports through WorkManager.
 * The singleton registers itself on EventBus when it is created, so "update_download_status"
 * events reach it only after the first getInstance call. Each event is matched to its task by url,
 * turned into a parameter map and sent through ReportCompat. A successful report triggers
 * follow-up EventBus posts chosen by status. A failed one either queues a RepeatReportWork job
 * carrying the attempt number, or, once that number passes 4, sends the error to Bugly.
 */
package com.dalsalor.buff.download.report

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dalsalor.buff.download.DownloadCenter
import app.util.AppUtils
import com.dalsalor.common.event.DownLoadEvent
import com.dalsalor.common.utils.LogUtils
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.tencent.bugly.crashreport.CrashReport
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class ReportCenter private constructor() {
    private val TAG = ReportCenter::class.java.simpleName

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * 下载过程中的事件（完成、失败、暂停）由下载管理以 "update_download_status" 发出，在这里上报
     */
    @Subscriber(tag = "update_download_status")
    fun onDownLoadEvent(event: DownLoadEvent) {
        reportDownLoadEvent(this, event)
    }

    companion object {

        private var reportCenter: ReportCenter? = null

        /**
         * The context argument is not used; the first call creates the instance and later calls
         * return it.
         */
        @JvmStatic
        fun getInstance(context: Context): ReportCenter {
            if (reportCenter == null) {
                reportCenter = ReportCenter()
            }
            return reportCenter!!
        }

        /**
         * 上报一个下载事件：事件按 url 找到任务后上报
         */
        @JvmStatic
        fun reportDownLoadEvent(center: ReportCenter, event: DownLoadEvent): Unit? {
            // When DownloadCenter has no task for the url, the null result is passed on and
            // reportDownloadStatus drops the event.
            center.reportDownloadStatus(DownloadCenter.getInstance().getTask(event.url), event)
            return Unit
        }

    }


    @JvmOverloads
    fun reportDownloadStatus(
        taskEntity: DownloadTaskEntity?,
        downLoadEvent: DownLoadEvent?,
        maxTime: Int = 1
    ) {
        if (null == taskEntity) {
            return
        }
        if (null == downLoadEvent) {
            return
        }
        val map = HashMap<String, Any>()
        map["platformId"] = taskEntity.platformId
        map["pfgameId"] = taskEntity.pfGameId
        map["downloadStatus"] = downLoadEvent.status
        map["phoneInfo"] = "${Build.MANUFACTURER} ${Build.MODEL}"
        map["phoneVersion"] = Build.VERSION.RELEASE
        map["downkey"] = taskEntity.key
        // monthType is 1 when AppUtils.hasFanChannelBackup() is true, otherwise 0.
        if (AppUtils.hasFanChannelBackup()) {
            map["monthType"] = 1
        } else {
            map["monthType"] = 0
        }
        // Some fields are sent only for certain statuses: a DOWNLOAD_STATUS_PACKGE_ERROR event
        // adds both apppackageTime and failReason, while DOWNLOAD_STATUS_BEGIN adds only
        // isFirstRequest.
        if (downLoadEvent.status == DownLoadEvent.DOWNLOAD_STATUS_BEGIN) {
            map["isFirstRequest"] = downLoadEvent.isFirstRequest
        }
        if (DownLoadEvent.DOWNLOAD_STATUS_PACKGE_SUCCESS == downLoadEvent.status || DownLoadEvent.DOWNLOAD_STATUS_PACKGE_ERROR == downLoadEvent.status) {
            map["apppackageTime"] = downLoadEvent.time
        }
        if (DownLoadEvent.DOWNLOAD_STATUS_PACKGE_ERROR == downLoadEvent.status || DownLoadEvent.DOWNLOAD_STATUS_FILED == downLoadEvent.status) {
            map["failReason"] = downLoadEvent.failReason
        }
        LogUtils.d(TAG, "更新状态 ${downLoadEvent.status} key ${taskEntity.key}")
        // Both callbacks run later on the SupervisorScope.IO coroutine, not on the caller's
        // thread.
        ReportCompat.report(map, {
            // 上报完成后，若有成功处理
            reportSuccess(downLoadEvent)
        }, {
            // 上报接口过程出现异常，本地处理
            reportError(maxTime, it, taskEntity, downLoadEvent)
        })
    }

    /**
     * 上报成功后按下载状态发送 EventBus 通知
     */
    private fun reportSuccess(downLoadEvent: DownLoadEvent) {
        // Only the BEGIN and INSTALLED statuses lead to posts; any other successful report ends
        // here.
        if (downLoadEvent.status == DownLoadEvent.DOWNLOAD_STATUS_BEGIN) {
            EventBus.getDefault().post("", "to_download_activity")
        }
        if (downLoadEvent.status == DownLoadEvent.DOWNLOAD_STATUS_INSTALLED) {
            EventBus.getDefault().post("", "get_subpackage")
            EventBus.getDefault().post(1, "delete_after_install")
            EventBus.getDefault().post("", "to_download_activity")
        }
    }

    /**
     * 上报时接口异常，本地处理
     */
    private fun reportError(
        maxTime: Int,
        t: Throwable?,
        taskEntity: DownloadTaskEntity,
        downLoadEvent: DownLoadEvent
    ) {
        // For attempts 1 to 4, a retry job is queued. From 5 onward, retrying stops: the failure
        // goes to Bugly, or is dropped silently when no Throwable was given.
        if (maxTime > 4) {
            if (t == null) return
            val exception = ReportException(
                String.format(
                    Locale.getDefault(),
                    "%s %s %d",
                    t.message,
                    taskEntity.key,
                    downLoadEvent.status
                )
            )
            // The original stack trace is reused, so the crash report points at the failed call
            // while the message adds the task key and status.
            exception.stackTrace = t.stackTrace
            CrashReport.postCatchedException(exception)
            return
        }
        // The retry input carries every status-specific field under its own keys (key, status,
        // times), unlike the filtered report map.
        val map = HashMap<String, Any>()
        map["key"] = taskEntity.key
        map["status"] = downLoadEvent.status
        map["apppackageTime"] = downLoadEvent.time
        map["isFirstRequest"] = downLoadEvent.isFirstRequest
        map["failReason"] = downLoadEvent.failReason
        map["times"] = maxTime
        val data = Data.Builder().putAll(map).build()
        // 仅在联网时重试上报
        val networkType = NetworkType.CONNECTED
        val constraints = Constraints.Builder().setRequiredNetworkType(networkType).build()
        val builder = OneTimeWorkRequest.Builder(RepeatReportWork::class.java)
        // The retry waits 5 seconds and then runs only while a network connection is available.
        builder.setInitialDelay(5L, TimeUnit.SECONDS)
        builder.setInputData(data)
        builder.setConstraints(constraints)
        val work = builder.build()
        val workManager = WorkManager.getInstance()
        workManager.enqueue(work)
    }
}
