/*
 * Screen sizes and dp helpers read from Resources.getSystem(), so they need no Context and ignore
 * any activity's own configuration.
 */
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
        // getIdentifier returns 0 when the name is not found, so 0 is the fallback height.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

/**
 * 页面内容的左边距（px）：16dp
 */
val startInset: Int
    get() = 16.intDpToPx

/**
 * dp 值转 px（四舍五入）
 */
val Int.px: Int
    get() = intDpToPx

/**
 * 锁屏中（keyguard 显示）时返回 true；showTip 为 true 时另提示“请先解锁屏幕”
 */
fun android.app.Activity.isScreenLocked(showTip: Boolean): Boolean {
    val keyguard = getSystemService(android.content.Context.KEYGUARD_SERVICE) as android.app.KeyguardManager
    val locked = keyguard.isKeyguardLocked
    if (locked && showTip) {
        android.widget.Toast.makeText(this, "请先解锁屏幕", android.widget.Toast.LENGTH_SHORT).show()
    }
    return locked
}
