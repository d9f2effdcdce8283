package com.dalsalor.common_component.extension

import android.view.View

/**
 * 获取View上一次点击的时间（以固定的 tag key 存在 View 上）
 */
internal fun <T : View> T.getViewLongTag(): Long {
    // A tag that was never set, or is not a Long, reads as 0.
    val l = getTag(1766613352) as? Long
    return l ?: 0
}

internal fun <T : View> T.setViewLongTag(value: Long) {
    setTag(1766613352, value)
}

/**
 * Runs [action] on a click unless the last accepted click on this view was less than [interval]
 * ms ago.
 */
fun <T : View> T.onSingleClick(interval: Long = 500L, action: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - getViewLongTag() >= interval) {
            setViewLongTag(now)
            action(this)
        }
    }
}
