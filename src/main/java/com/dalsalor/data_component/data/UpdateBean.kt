package com.dalsalor.data_component.data

/**
 * An available app update as the update dialog shows it; must 1 makes it a forced update.
 */
class UpdateBean(
    // 更新说明
    val desc: String = "",
    // 是否强制更新
    val must: Int = 0,
    // 安装包地址
    val url: String = "",
    // 版本号
    val versionCode: Int = 0,
    // 版本名称
    val versionName: String = ""
) {
    val isForceUpdate: Boolean
        get() = must == 1
}
