/*
 * Provides a shared flow of download task changes. An adapter extension uses it to rewrite every
 * loaded row's download entity while the lifecycle is started.
 */
package com.dalsalor.common_component.utils.bridge

import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import com.dalsalor.common_component.extension.collectAtStarted
import com.dalsalor.data_component.bean.DownloadEntityOwner
import com.dalsalor.data_component.entity.DownloadTaskEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart

/**
 * 下载任务变化通知：每次任务状态或进度改变都发出最新的任务
 */
object DownloadTaskBridge {

    /**
     * The flow has no replay or buffer. Emitters suspend until each collector has taken the value,
     * and with no collector the change is dropped.
     */
    val downloadTaskFlow = MutableSharedFlow<DownloadTaskEntity>()
}

/**
 * 页面可见时（每次回到 STARTED 及每次下载变化）按 [toTask] 重读各行的下载任务，只刷新各行的下载状态
 */
fun <T : Any> PagingDataAdapter<DownloadEntityOwner<T>, *>.followDownloads(owner: LifecycleOwner, toTask: (T) -> DownloadTaskEntity) =
    DownloadTaskBridge.downloadTaskFlow.onStart { emit(DownloadTaskEntity()) }.collectAtStarted(owner) { task ->
        snapshot().items.forEach { it.entity = toTask(it.bean) }
        // Every loaded row is refreshed, not only the one whose task changed. The emitted task
        // goes along only as the change payload.
        notifyItemRangeChanged(0, itemCount, task)
    }
