/*
 * Runs a sticky Android service that polls the local download store every 20 seconds and, for each
 * task with status 6, asks the server for a sub-package URL. A success handler either launches the
 * task as an H5 game, or stores the URL and path, re-adds the task and queues a file download,
 * then reports a begin event. Failures raise a per-task count and broadcast a REMOVE once it
 * reaches 3. The service also listens on the event bus to upload download records and to delete
 * installed package files off the main thread, and its companion builds the JSON request bodies.
 */
package com.dalsalor.compat_component.app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.text.TextUtils

import cn.dalsalor.anjiukey.DataSign

import com.dalsalor.buff.download.DownloadCenter
import com.dalsalor.buff.download.Request
import com.dalsalor.buff.download.YPDownLoadManager
import com.dalsalor.buff.download.report.ReportCenter
import com.dalsalor.common.event.DownLoadEvent
import com.dalsalor.common.manager.GuestIdManager
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common.utils.Constant
import com.dalsalor.common.utils.FileUtils
import com.dalsalor.common.utils.GsonUtils
import com.dalsalor.common.utils.LogUtils
import com.dalsalor.common.utils.StringUtil
import com.dalsalor.common_component.receiver.GameDownloadReceiver
import com.dalsalor.common_component.utils.BuffFlavorChecks
import com.dalsalor.compat_component.R
import com.dalsalor.compat_component.app.utils.ActivityUtils
import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.compat_component.mvp.model.entity.BaseResult
import com.dalsalor.compat_component.mvp.model.entity.DownloadItem
import com.dalsalor.compat_component.mvp.model.entity.SubPackageResult
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.manager.H5GameManager
import com.dalsalor.compat_component.mvp.ui.dialog.GameLoadingDialog
import com.dalsalor.data_component.bean.DownloadRecord
import com.dalsalor.data_component.bean.H5GameArgument
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.dalsalor.data_component.enums.DownloadTaskAction
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent

import com.jess.arms.base.App as AppComponentProvider
import com.jess.arms.di.component.AppComponent

import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * onStartCommand must run before any poll, because the poll task reads appComponent through a
 * non-null assertion.
 */
class SubPackageService : Service() {
    /**
     * Log tag taken from the runtime class name and shared with the nested poll task.
     */
    val logTag = javaClass.simpleName
    /**
     * Stays null until the first start command, which registers with the event bus just before
     * assigning it.
     */
    var appComponent: AppComponent? = null
    /**
     * Non-null once the service has started, and also the marker that stops a later start command
     * from registering and scheduling again.
     */
    var threadPoolHolder: ScheduledExecutorService? = null

    /**
     * Binding is not supported; work arrives through start commands and event-bus posts.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Only on API 26 and later, a low-importance channel is created and the service is
        // promoted to the foreground; older versions run it as a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channelId = "service_01"
            val channelName = getString(R.string.app_name)
            val importance = NotificationManager.IMPORTANCE_LOW
            val notificationChannel =
                NotificationChannel(channelId, channelName, importance)
            notificationManager.createNotificationChannel(notificationChannel)
            // The channel is registered first so the notification built against its id refers to
            // an existing channel when startForeground posts it.
            val notification = Notification.Builder(applicationContext, channelId)
                .build()
            // Notification id 1 identifies this service's foreground notification.
            startForeground(1, notification)
            LogUtils.d(logTag, "适配8.0系统")
        }
    }

    /**
     * shutdown lets a poll that is already running finish but prevents further runs; any exception
     * is printed so teardown carries on.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            EventBus.getDefault().unregister(this)
            val holder = threadPoolHolder
            if (holder != null && !holder.isShutdown) {
                holder.shutdown()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every start command returns START_STICKY, so the system may recreate the service after
     * killing it; only the first command on an instance performs setup.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId)
        // A scheduler already exists, so setup has run; returning early avoids a second event-bus
        // registration and a second 20-second poll loop.
        if (threadPoolHolder != null) {
            return Service.START_STICKY
        }
        EventBus.getDefault().register(this)
        val map = HashMap<String, Any>()
        val downloadItem = DownloadItem()
        // The cast throws if the application object does not implement the provider, and this must
        // be assigned before scheduling because the first poll runs with no delay.
        appComponent =
            (applicationContext as AppComponentProvider).getAppComponent()
        //创建定时线程池
        threadPoolHolder = Executors.newSingleThreadScheduledExecutor().apply {
            // The first poll runs at once, then every 20 seconds on one scheduler thread; under
            // the ScheduledExecutorService contract, an exception escaping run cancels all later
            // runs.
            scheduleAtFixedRate(PollDownloadTask(this@SubPackageService), 0, 20, TimeUnit.SECONDS)
        }
        return Service.START_STICKY
    }

    /**
     * Runs on the scheduler thread and only issues requests; results arrive on the main thread in
     * the two nested consumers, each bound to one task entity.
     */
    class PollDownloadTask(val service: SubPackageService) : Runnable {
        override fun run() {
            val list = DownloadCenter.getInstance(service).all()
            LogUtils.d(service.logTag, "开始运行定时器 " + GsonUtils.toJson(list))
            // 定时轮询
            for (task in list) {
                // Only status-6 tasks trigger a request; other tasks are skipped without a network
                // call.
                if (task.status == 6) {
                    LogUtils.e(
                        service.logTag,
                        "轮询数据库 " + task.platformId + " " + task.gamename + " " + task.subpackTimes
                    )
                    // Call-specific fields: reqType 2 and sourcePackageType 1 are fixed values,
                    // and downkey carries the task key. buildPostBody then adds the shared fields
                    // to this same map.
                    val map = HashMap<String, Any?>()
                    map["platformId"] = task.platformId
                    map["pfgameId"] = task.pfGameId
                    map["reqType"] = 2
                    map["appUserId"] = AppParamsUtils.getAppUserId()
                    map["phoneInfo"] = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
                    map["phoneVersion"] = android.os.Build.VERSION.RELEASE
                    map["sourcePackageType"] = 1
                    map["downkey"] = task.key
                    (service.appComponent!!.repositoryManager().obtainRetrofitService(CommonService::class.java)).getsubpackageurl(
                        buildPostBody(map)
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            SubpackUrlSuccessHandler(
                                this,
                                task
                            ),
                            SubpackUrlErrorHandler(this, task)
                        )
                }
            }
        }

        /**
         * Handles one entity's response: a non-zero code or an empty URL counts as a failed
         * attempt, otherwise the entity goes to an H5 launch or a file download.
         */
        class SubpackUrlSuccessHandler(
            val pollTask: PollDownloadTask,
            val entity: DownloadTaskEntity
        ) : Consumer<Any> {
            override fun accept(value: Any) {
                // If this cast throws, RxJava passes the exception to the error handler, which
                // counts it as a failure.
                value as SubPackageResult
                val code = value.code
                // Any code other than DEFAULT_CODE (0) fails the attempt: for example,
                // subpackTimes 2 becomes 3, reaches the limit and broadcasts REMOVE; from 0 or 1
                // it just returns and waits for the next poll.
                if (code != DEFAULT_CODE) {
                    entity.subpackTimes = entity.subpackTimes + 1
                    if (entity.subpackTimes >= 3) {
                        GameDownloadReceiver.DownloadBroadcastSender.sendTaskUpdate(
                            pollTask.service, DownloadTaskAction.REMOVE, entity
                        )
                    }
                    return
                }
                val url = value.data
                // The file name is the MD5 of the URL plus .apk under the download directory, so
                // the same URL always maps to the same path.
                if (!TextUtils.isEmpty(url)) {
                    // 开启分包URL 下载文件
                    // 生成字符串，来命名分包apk 后缀.apk
                    val path = Constant.DOWNLOAD_PATH + File.separator +
                            Request.stringToMD5(url) + ".apk"

                    entity.url = url
                    entity.path = path
                    // Packaging flags from the response are copied onto the entity before it is
                    // routed.
                    entity.packageType = value.isSpread
                    entity.agent = value.agent
                    // An isGame() value of 3 or 5 takes the H5 route: status becomes 3, the stored
                    // task is deleted, any loading dialog is dismissed and the game is launched
                    // from the service context; launch errors are only printed.
                    if (3 == entity.isGame() || 5 == entity.isGame()) {
                        entity.status = 3
                        DownloadCenter.getInstance(pollTask.service)
                            .deleteTask(entity.key)
                        // 直接启动H5Game
                        try {
                            if (GameLoadingDialog.isLoading()) {
                                GameLoadingDialog.dismissLoading()
                            }
                            val argument = H5GameArgument.fromTask(entity)
                            H5GameManager.Holder.instance.launchGame(pollTask.service, argument, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Other types keep status 6 and are written back to the store through
                        // addTask before the download is queued.
                        entity.status = 6
                        DownloadCenter.getInstance(pollTask.service)
                            .addTask(entity)
                    }
                    // The type test is repeated so a download is queued only for non-H5 entities;
                    // the request is keyed by task key, platform id and game id.
                    if (3 != entity.isGame() && 5 != entity.isGame()) {
                        val request = Request(
                            url,
                            entity.key,
                            entity.platformId,
                            entity.pfGameId
                        )
                        // The download manager gets the application instance as its context, not
                        // the service.
                        YPDownLoadManager.getInstance(ActivityUtils.getApp())
                            .enqueue(request)
                    }
                    // Both routes fall through to report a begin event keyed by the new URL, so H5
                    // launches are recorded too.
                    val event = DownLoadEvent(
                        entity.url,
                        DownLoadEvent.DOWNLOAD_STATUS_BEGIN
                    )
                    //记录下载记录状态
                    ReportCenter.getInstance(pollTask.service).reportDownloadStatus(
                        entity,
                        event
                    )
                } else {
                    // An empty URL with code 0 counts like a failed code, and REMOVE is broadcast
                    // once the count reaches 3.
                    entity.subpackTimes = entity.subpackTimes + 1
                    if (entity.subpackTimes >= 3) {
                        GameDownloadReceiver.DownloadBroadcastSender.sendTaskUpdate(
                            pollTask.service, DownloadTaskAction.REMOVE, entity
                        )
                    }
                    return
                }
            }
        }

        /**
         * Receives request errors and exceptions thrown in the success handler, counting each
         * toward the same limit of 3.
         */
        class SubpackUrlErrorHandler(
            val pollTask: PollDownloadTask,
            val entity: DownloadTaskEntity
        ) : Consumer<Any> {
            override fun accept(value: Any) {
                (value as Throwable).printStackTrace()
                entity.subpackTimes = entity.subpackTimes + 1
                if (entity.subpackTimes >= 3) {
                    GameDownloadReceiver.DownloadBroadcastSender.sendTaskUpdate(
                        pollTask.service, DownloadTaskAction.REMOVE, entity
                    )
                }
                // For H5-type entities it also posts a failure message on the network_close_dialog
                // tag, where listeners on that tag can react.
                if (3 == entity.isGame() || 5 == entity.isGame()) {
                    EventBus.getDefault().post("分包失败，请稍后再次尝试", "network_close_dialog")
                }
            }
        }
    }

    /**
     * Runs on an event-bus async thread, so it does not block the poster; events that arrive while
     * no user is logged in are dropped.
     */
    @Subscriber(tag = "post_download_record", mode = ThreadMode.ASYNC)
    fun postDownlaodRecord(downloadRecord: DownloadRecord) {
        LogUtils.d(logTag, "postDownlaodRecord============")
        if (AppParamsUtils.isLogin()) {
            val appUserId = AppParamsUtils.getUserData().id
            val map = HashMap<String, Any?>()
            map["platformId"] = downloadRecord.platformid
            map["pfgameId"] = downloadRecord.gameid
            map["appUserId"] = appUserId
            // downloadStatus is fixed at 0. The request runs on the io scheduler; a saved response
            // posts 1 on delete_after_install, and errors are printed.
            map["downloadStatus"] = 0

            (appComponent!!.repositoryManager().obtainRetrofitService(CommonService::class.java)).savegamedownrecord(
                buildPostBody(
                    map
                )
            ).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                .subscribe(RecordSavedConsumer(), ErrorPrintConsumer())
        }


    }


    /**
     * Delivered on the main thread, so deletion moves to a new thread to keep file work off it; a
     * failure to start that thread is only logged.
     */
    @Subscriber(tag = "delete_after_install", mode = ThreadMode.MAIN)
    fun delete(filePath: String) {

        try {
            Thread(DeleteFileTask(filePath)).start()

        } catch (e: Exception) {
            LogUtils.d("", "delete==e:" + e.message)
        }
    }

    /**
     * Deletes one file; an empty path is skipped, but the closing log line is written either way.
     */
    class DeleteFileTask(filePath: String) : Runnable {

        private val path = filePath
        override fun run() {
            //安装完成后删除文件
            if (!TextUtils.isEmpty(path)) {
                FileUtils.deleteFile(path)
                LogUtils.e("xxx", "删除文件")
            }
            LogUtils.e("xxx", "delete=====")
        }

    }

    /**
     * Success consumer for the record upload; after the cast it posts the value 1 on the
     * delete_after_install tag.
     */
    class RecordSavedConsumer : Consumer<Any> {
        override fun accept(value: Any) {
            value as BaseResult
            EventBus.getDefault().post(1, "delete_after_install")
        }
    }

    /**
     * Shared error consumer that only prints the stack trace.
     */
    class ErrorPrintConsumer : Consumer<Any> {
        override fun accept(value: Any) {
            (value as Throwable).printStackTrace()
        }
    }
    companion object {
        /**
         * Response code that the success handler accepts as success.
         */
        const val DEFAULT_CODE = 0

        /**
         * Adds the same shared fields as buildPostBody, then passes the JSON through
         * DataSign().encodePost and sends the serialized result of that instead of the plain map.
         */
        @JvmStatic
        fun buildSignedPostBody(map: HashMap<String, Any?>): RequestBody {
            val gson = Gson()
            // Timestamp in whole seconds: 1234567 ms becomes 1234 s through integer division.
            val timestamp = System.currentTimeMillis() / 1000
            // Fields are written into the caller's map in place, overwriting any caller keys with
            // the same names, such as appUserId.
            if (BuffFlavorChecks.isBt()) {
                map["client"] = "android-bt"
            }
            map["os"] = 1
            map["timestamp"] = timestamp
            map["versionCode"] = BuffApplication.versionCode
            map["versionName"] = BuffApplication.versionName
            map["deviceName"] = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
            map["deviceVersion"] = android.os.Build.VERSION.RELEASE
            // spreadChannel and inviteCode are added only when non-empty, so either may be absent
            // from the body.
            if (!StringUtil.isEmpty(AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()))) {
                map["spreadChannel"] = AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication())
            }
            // Logged-in users send userId and appUserId; guests send the sub-user id as userId,
            // and this branch adds no appUserId.
            if (AppParamsUtils.isLogin()) {
                map["userId"] = AppParamsUtils.getUserid()
                map["appUserId"] = AppParamsUtils.getAppUserId()
            } else {
                //游客模式 subuserid
                map["userId"] = AppParamsUtils.getSubUserId()
            }

            map["guestId"] = GuestIdManager.getInstance().guestId
            map["oaid"] = AppParamsUtils.getOAID()
            map["androidId"] = AppParamsUtils.getAndroidId()
            map["imei"] = AppParamsUtils.getIMEI()
            if (!StringUtil.isEmpty(AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()))) {
                map["inviteCode"] = AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication())
            }
            LogUtils.d("", "Buff PostBody:" + gson.toJson(map))
            val postEntry = DataSign().encodePost(gson.toJson(map))
            LogUtils.d("", "Buff PostEntry:" + gson.toJson(postEntry))
            return RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), gson.toJson(postEntry))
        }

        /**
         * Builds the unsigned body used by the poll requests and record uploads: the same shared
         * fields as buildSignedPostBody, serialized directly without the DataSign step.
         */
        @JvmStatic
        fun buildPostBody(map: java.util.HashMap<String, Any?>): RequestBody {
            val gson = Gson()
            val timestamp = System.currentTimeMillis() / 1000
            if (BuffFlavorChecks.isBt()) {
                map["client"] = "android-bt"
            }
            map["os"] = 1
            map["timestamp"] = timestamp
            map["versionCode"] = BuffApplication.versionCode
            map["versionName"] = BuffApplication.versionName
            map["deviceName"] = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL
            map["deviceVersion"] = android.os.Build.VERSION.RELEASE
            if (!StringUtil.isEmpty(AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication()))) {
                map["spreadChannel"] = AppParamsUtils.getSpreadChannel(AppParamsUtils.getApplication())
            }
            if (AppParamsUtils.isLogin()) {
                map["userId"] = AppParamsUtils.getUserid()
                map["appUserId"] = AppParamsUtils.getAppUserId()
            } else {
                //游客模式 subuserid
                map["userId"] = AppParamsUtils.getSubUserId()
            }

            map["guestId"] = GuestIdManager.getInstance().guestId
            map["oaid"] = AppParamsUtils.getOAID()
            map["androidId"] = AppParamsUtils.getAndroidId()
            map["imei"] = AppParamsUtils.getIMEI()
            if (!StringUtil.isEmpty(AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()))) {
                map["inviteCode"] = AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication())
            }
            LogUtils.d("", "Buff PostBody:" + gson.toJson(map))
            // The body is the plain map JSON, sent with a UTF-8 JSON media type.
            return RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), gson.toJson(map))
        }
    }
}
