package com.dalsalor.common_component.utils.bridge

import com.dalsalor.data_component.entity.DownloadTaskEntity
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 下载任务变化通知：每次任务状态或进度改变都发出最新的任务
 */
object DownloadTaskBridge {

    val downloadTaskFlow = MutableSharedFlow<DownloadTaskEntity>()
}
