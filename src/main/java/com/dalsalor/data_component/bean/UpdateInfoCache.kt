/*
 * A record of a downloaded update package; isSameVersion checks it against a fresh UpdateBean on
 * code, name and url. A record from newCache names no file: apkPath is empty and apkLength is 0.
 */
package com.dalsalor.data_component.bean

import com.dalsalor.data_component.data.UpdateBean

/**
 * 已下载的更新包记录：对应的版本与 apk 文件（路径、长度），用于判断能否直接安装
 */
data class UpdateInfoCache(
    val versionCode: Int = 0,
    val versionName: String = "",
    val url: String = "",
    val apkPath: String = "",
    val apkLength: Long = 0L
) {
    /** Same version code, name and download url. */
    fun isSameVersion(bean: UpdateBean): Boolean =
        versionCode == bean.versionCode && versionName == bean.versionName && url == bean.url

    companion object {
        @JvmStatic
        fun newCache(bean: UpdateBean): UpdateInfoCache =
            UpdateInfoCache(versionCode = bean.versionCode, versionName = bean.versionName, url = bean.url)
    }
}
