/*
 * Reads the app's own version name and code from the package manager on first use, through the
 * application context, and keeps them for the life of the process.
 */
package com.dalsalor.common_component.utils

import com.dalsalor.common.utils.AppParamsUtils

/**
 * 应用版本信息工具类
 * 提供获取应用版本名称和版本代码的功能
 */
object BuffVersion{
    /**
     * 获取应用版本名称
     * 使用延迟初始化确保线程安全
     */
    val versionName by lazy {
        packageInfo.versionName
    }
    /**
     * 获取应用版本代码
     * 使用延迟初始化确保线程安全
     */
    val versionCode by lazy {
        packageInfo.versionCode
    }
    /**
     * 应用程序上下文
     * 使用延迟初始化以避免在类加载时就获取上下文
     */
    private val context by lazy {
        AppParamsUtils.getApplication()
    }
    /**
     * 包信息对象，包含应用的版本信息
     * 使用延迟初始化确保线程安全和性能优化
     */
    private val packageInfo by lazy {
        context.packageManager.getPackageInfo(context.packageName, 0)
    }
}
