/*
 * Tears down one download task. It stops the YPDownLoadManager transfer and its listener for the
 * task's url, and posts EventBus notices tagged delete_after_install (carrying the path) and
 * get_subpackage. It then deletes the local file and broadcasts a REMOVE task update.
 */
package com.dalsalor.buff.download

import android.content.Context
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common_component.receiver.GameDownloadReceiver
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.dalsalor.data_component.enums.DownloadTaskAction
import java.io.File
import org.simple.eventbus.EventBus

object DownloadCompat {

    fun removeDownloadTask(context: Context, entity: DownloadTaskEntity){
        YPDownLoadManager.getInstance(AppParamsUtils.getApplication())
            .cancel(entity.url)
        YPDownLoadManager.getInstance(AppParamsUtils.getApplication())
            .cancelListener(entity.url)
        EventBus.getDefault().post(entity.path, "delete_after_install")
        EventBus.getDefault().post("", "get_subpackage")
        // A null or empty path only skips the file deletion, and the REMOVE broadcast is still
        // sent; the result of delete() is not checked.
        if (!entity.path.isNullOrEmpty()) {
            val file = File(entity.path!!)
            if (file.exists()) {
                file.delete()
            }
        }
        GameDownloadReceiver.DownloadBroadcastSender.sendTaskUpdate(context, DownloadTaskAction.REMOVE, entity)
    }

}
