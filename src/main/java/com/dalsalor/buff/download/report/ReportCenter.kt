package com.dalsalor.buff.download.report

import android.content.Context
import android.os.Build
import androidx.work.NetworkType
import androidx.work.c_2
import androidx.work.d_2
import androidx.work.impl.d0_2
import androidx.work.m_2
import app.util.AppUtils
import com.dalsalor.common.event.DownLoadEvent
import com.dalsalor.common.utils.LogUtils
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.tencent.bugly.crashreport.CrashReport
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.collections.u_2
import org.simple.eventbus.EventBus

class ReportCenter private constructor() {
    private val TAG = ReportCenter::class.java.simpleName

    companion object {

        private var reportCenter: ReportCenter? = null

        /**
         * Lazily created and kept for the process lifetime; context is not used.
         */
        @JvmStatic
        fun getInstance(context: Context): ReportCenter {
            if (reportCenter == null) {
                reportCenter = ReportCenter()
            }
            return reportCenter!!
        }

    }


    /**
     * maxTime is the attempt count handed to reportError; a first report uses 1.
     */
    @JvmOverloads
    fun reportDownloadStatus(
        taskEntity: DownloadTaskEntity?,
        downLoadEvent: DownLoadEvent?,
        maxTime: Int = 1
    ) {
        // Without both a task and an event nothing is reported.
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
        if (AppUtils.hasFanChannelBackup()) {
            map["monthType"] = 1
        } else {
            map["monthType"] = 0
        }
        // isFirstRequest, apppackageTime and failReason are sent only for the statuses that carry
        // them.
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
        // From the fifth attempt on (maxTime above 4) the failure goes to Bugly instead of being
        // rescheduled; a null throwable records nothing.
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
            // Keep the original stack so the report points at the failing call.
            exception.stackTrace = t.stackTrace
            CrashReport.postCatchedException(exception)
            return
        }
        // Retry input repeats the event fields; times carries the attempt count.
        val map = HashMap<String, Any>()
        map["key"] = taskEntity.key
        map["status"] = downLoadEvent.status
        map["apppackageTime"] = downLoadEvent.time
        map["isFirstRequest"] = downLoadEvent.isFirstRequest
        map["failReason"] = downLoadEvent.failReason
        map["times"] = maxTime
        val data = d_2(map)
        d_2.c(data)
        // 仅在联网时重试上报
        val networkType = NetworkType.CONNECTED
        val constraints = c_2(
            networkType, false, false, false, false, -1L, -1L,
            if (Build.VERSION.SDK_INT >= 24) u_2.F(LinkedHashSet()) else emptySet()
        )
        val builder = m_2.a_2(RepeatReportWork::class.java)
        val workSpec = builder.b
        // The retry waits at least 5 s (5000 ms) and runs only while a network is connected.
        workSpec.initialDelay = TimeUnit.SECONDS.toMillis(5L)
        // Current time plus the delay must still fit in a Long.
        require(Long.MAX_VALUE - System.currentTimeMillis() > workSpec.initialDelay) {
            "The given initial delay is too large and will cause an overflow!"
        }
        workSpec.input = data
        workSpec.constraints = constraints
        val work = builder.a() as m_2
        val workManager = d0_2.b()
            ?: throw IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.")
        // Enqueue the single one-time retry.
        workManager.a(Collections.singletonList(work))
    }
}
