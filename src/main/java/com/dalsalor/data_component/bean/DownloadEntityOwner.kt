package com.dalsalor.data_component.bean

import com.dalsalor.data_component.entity.DownloadTaskEntity

/**
 * 列表中的一项及其游戏的下载任务：[bean] 为接口返回的数据，[entity] 为下载任务，随下载状态更新
 */
data class DownloadEntityOwner<T>(
    val bean: T,
    var entity: DownloadTaskEntity
)
