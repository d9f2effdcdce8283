/*
 * Launches a coroutine in the receiver scope that passes each emitted download task update to a
 * callback. It returns the Job so the caller can stop listening.
 */
package com.dalsalor.common_component.utils.bridge

import com.dalsalor.data_component.entity.DownloadTaskEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * App-下载状态改变通知
 * @param flow 进行监听的Flow
 * @param callback 收到下载任务更新时的回调
 */
fun CoroutineScope.observeDownloadUpdate(flow: Flow<DownloadTaskEntity>, callback: (DownloadTaskEntity) -> Unit) = launch {
    // Collecting keeps the coroutine alive until the flow ends or the scope is cancelled. Updates
    // are handled one at a time in emission order.
    flow.collect {
        callback.invoke(it)
    }
}
