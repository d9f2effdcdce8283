/*
 * Counts whole seconds between reads of duration.
 */
package com.dalsalor.common_component.utils

import android.os.SystemClock

/**
 * 页面停留时长（秒）：自上一次读取以来经过的时间，每次读取重新开始计时
 */
object StayDurationHolder {

    private var markedAt = SystemClock.elapsedRealtime()

    val duration: Long
        get() {
            val now = SystemClock.elapsedRealtime()
            // Integer division truncates, so 2,900 ms gives 2. The leftover 900 ms is lost because
            // markedAt resets.
            val seconds = (now - markedAt) / 1000
            markedAt = now
            return seconds
        }
}
