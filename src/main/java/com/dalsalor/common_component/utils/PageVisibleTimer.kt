/*
 * Measures how long a page stays visible by observing its Lifecycle from the constructor on.
 * Resume stamps a start time and pause computes the span from it.
 */
package com.dalsalor.common_component.utils

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 计算页面可见时长
 */
class PageVisibleTimer constructor(lifecycle: Lifecycle) : LifecycleEventObserver {

    /** 页面被用户可见时长，单位为毫秒 */
    var visibleDuration: Long = 0L

    /** 页面进入前台的时刻 */
    var resumeTime: Long = 0L

    init {
        // Registering in init means the timer starts receiving events as soon as it is
        // constructed.
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            resumeTime = SystemClock.elapsedRealtime()
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            // Each pause overwrites the previous value rather than adding to it. For example, a
            // resume at 1000 ms and a pause at 4500 ms give 3500. The times use elapsedRealtime,
            // so wall-clock changes do not affect them.
            visibleDuration = SystemClock.elapsedRealtime() - resumeTime
        }
    }
}
