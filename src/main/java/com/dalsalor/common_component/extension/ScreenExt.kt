package com.dalsalor.common_component.extension

import android.content.res.Resources

/**
 * 屏幕宽度（px）
 */
val screenWidth: Int
    get() = Resources.getSystem().displayMetrics.widthPixels

/**
 * 屏幕高度（px）
 */
val screenHeight: Int
    get() = Resources.getSystem().displayMetrics.heightPixels

/**
 * 状态栏高度（px），取系统的 status_bar_height
 */
val statusBarHeight: Int
    get() {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

/**
 * dp 值转 px（四舍五入）
 */
val Int.px: Int
    get() = intDpToPx
