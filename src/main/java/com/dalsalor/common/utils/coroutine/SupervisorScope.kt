/*
 * Holds two shared coroutine scopes, one on the main thread and one for IO. Each has its own
 * SupervisorJob, so a failing child leaves its siblings and the scope running.
 */
package com.dalsalor.common.utils.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 协程调度相关
 */
object SupervisorScope {

    /**
     * 主线程的协程域
     */
    val Main = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * IO线程的协程域
     */
    val IO = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 在IO线程执行指定任务
     */
    @JvmStatic
    fun executeIO(block: () -> Unit) {
        // The Job is not returned, so callers cannot wait for this task or cancel it.
        IO.launch {
            block.invoke()
        }
    }

}
