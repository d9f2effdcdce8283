/*
 * Handles the download-update broadcast. It finds the task in DownloadCenter by URL, or else by
 * platform and game ids, and applies any status change for the action. It then refreshes or
 * removes the task's notification, publishes the task on DownloadTaskBridge.downloadTaskFlow, and
 * finally deletes the task or reports a packing failure. DownloadBroadcastSender writes the same
 * action string and extra keys that the receiver reads, so the two sides must change together.
 */
package com.dalsalor.common_component.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalsalor.buff.download.DownloadCenter
import com.dalsalor.buff.download.notify.DownloadNotifyManager
import com.dalsalor.common.utils.coroutine.SupervisorScope
import com.dalsalor.common_component.utils.bridge.DownloadTaskBridge
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.dalsalor.data_component.enums.DownloadTaskAction
import com.growingio.android.sdk.autoburry.VdsAgent
import kotlinx.coroutines.launch

/**
 * 下载任务广播接收器
 */
class GameDownloadReceiver : BroadcastReceiver() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // The broadcast goes to VdsAgent before any filtering, so it sees every delivered intent,
        // including ones with no extras or another action.
        VdsAgent.onBroadcastReceiver(this, context, intent)
        intent?.extras?.apply {
            if (intent.action == "com.dalsalor.buff.DOWNLOAD_BROADCAST") {
                // The extras bundle is both the receiver and the argument here, so
                // getString/getInt and bundle.getInt read the same data.
                dealDownloadTaskAction(this)
            }
        }
    }

    // 处理下载广播
    private fun Bundle.dealDownloadTaskAction(bundle: Bundle) {
        // A non-empty URL wins; only a null or empty URL falls back to the id lookup, where a
        // missing id key reads as 0.
        val url = getString("key_url")
        val pfGameDetailTask = if (!url.isNullOrEmpty()) {
            DownloadCenter.getInstance().getTask(url)
        } else {
            val platformId = bundle.getInt("key_platform_id")
            val pfGameId = bundle.getInt("key_pf_game_id")
            DownloadCenter.getInstance().getTask(platformId, pfGameId)
        }
        // When no task matches, nothing is updated, notified or emitted.
        if (pfGameDetailTask != null) {
            val action = getInt("key_task_action")
            val downloadTaskAction = DownloadTaskAction.formAction(action)

            when (downloadTaskAction) {
                DownloadTaskAction.REMOVE -> {
                    // The reset is applied before the notification and the emit, so both carry
                    // status 0 and offset 0.
                    pfGameDetailTask.status = 0
                    pfGameDetailTask.offset = 0
                }

                DownloadTaskAction.PREPARE_ERROR -> {
                    pfGameDetailTask.status = 15
                }

                else -> {

                }
            }

            // Only REMOVE clears the notification; every other action re-shows it with the task's
            // current state.
            if (downloadTaskAction == DownloadTaskAction.REMOVE) {
                DownloadNotifyManager.getInstance().removeNotify(pfGameDetailTask)
            } else {
                DownloadNotifyManager.getInstance().showDownloadNotify(pfGameDetailTask)
            }
            //发送最新的任务
            SupervisorScope.IO.launch {
                DownloadTaskBridge.downloadTaskFlow.emit(pfGameDetailTask)
            }


            when (downloadTaskAction) {
                DownloadTaskAction.REMOVE -> {
                    DownloadCenter.getInstance().deleteTask(pfGameDetailTask.key)
                }

                DownloadTaskAction.PREPARE_ERROR -> {
                    DownloadCenter.getInstance().packFail(
                        pfGameDetailTask.platformId, pfGameDetailTask
                            .pfGameId
                    )

                }

                else -> {

                }
            }
        }
    }

    object DownloadBroadcastSender {

        @JvmStatic
        fun sendTaskUpdate(
            context: Context,
            updateAction: DownloadTaskAction,
            downloadTask: DownloadTaskEntity
        ) {
            sendTaskBroadcast(
                context, updateAction, downloadTask.url,
                downloadTask.platformId, downloadTask.pfGameId
            )
        }

        // 下载广播通知
        fun sendTaskBroadcast(
            context: Context,
            updateAction: DownloadTaskAction,
            url: String?,
            platformId: Int,
            pfGameId: Int
        ) {
            // A null url makes the receiver look the task up by platformId and pfGameId instead.
            val intent = Intent()
            intent.action = "com.dalsalor.buff.DOWNLOAD_BROADCAST"
            intent.putExtra("key_url", url)
            intent.putExtra("key_pf_game_id", pfGameId)
            intent.putExtra("key_platform_id", platformId)
            intent.putExtra("key_task_action", updateAction.action)
            context.sendBroadcast(intent)
        }
    }
}
