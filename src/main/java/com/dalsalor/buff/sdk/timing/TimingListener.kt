/*
 * The callback that BuffTimingManager.dispatchTiming calls once for each timing.
 */
package com.dalsalor.buff.sdk.timing

/**
 * 对指定方法的执行时机的监听
 */
interface TimingListener {

    fun onTiming(timing: BuffTiming)

}
