/*
 * Codes 0 to 8 name download task events, and formAction returns the matching action or null for
 * any other code, such as 9 or -1.
 */
package com.dalsalor.data_component.enums

enum class DownloadTaskAction(val action: Int) {
    REMOVE(0),  // 任务被移除
    PREPARE_ERROR(1),// 预处理错误
    NETWORK_ERROR(2),// 下载网络错误
    DOWNLOADING(3),// 正在下载
    INSTALL_COMPLETE(4),
    SPLIT_COMPLETE(5),
    SPLIT_ERROR(6),// 下载文件切割信息处理异常
    PAUSE(7),// 暂停
    COMPLETE(8),// 该任务已完成，
    ;

    companion object {
        fun formAction(actionCode: Int): DownloadTaskAction? {
            return DownloadTaskAction.values().firstOrNull { it.action == actionCode }
        }
    }
}
