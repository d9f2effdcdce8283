package com.dalsalor.data_component.enums

/**
 * Status codes are explicit integers starting at 1, so reordering entries never changes a status
 * value.
 */
enum class AppUpdateStatus(val status: Int) {
    DOWNLOAD_START(1),  // 开始下载
    DOWNLOAD_COMPLETE(2),// 下载完成
    DOWNLOAD_FAILED(3),// 下载失败
    INSTALL_START(4)// 开始安装
}
