/*
 * Keeps one shared list of TimingListener objects and calls each of them, in the order they were
 * added, whenever a timing is dispatched.
 */
package com.dalsalor.buff.sdk.timing

/**
 * 执行时机的管理，实现子产品按照指定时机进行初始化。
 */
class BuffTimingManager {

    // 添加的listener
    val listeners = ArrayList<TimingListener>()

    /**
     * 指定执行的时机，会遍历调用
     */
    fun dispatchTiming(timing: BuffTiming, data: Any?) {
        // Listeners must not add or remove entries inside onTiming. That would change the
        // ArrayList while it is being iterated.
        listeners.forEach {
            it.onTiming(timing)
        }
    }

    object InstanceHolder {
        val INSTANCE = BuffTimingManager()
    }

    companion object {
        val instance: BuffTimingManager by lazy { InstanceHolder.INSTANCE }
    }

}
