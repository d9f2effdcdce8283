/*
 * Launches a coroutine in the receiver scope that forwards every emitted sort type to a callback.
 * It returns the Job so the caller can cancel it.
 */
package com.dalsalor.common_component.utils.bridge

import com.dalsalor.data_component.enums.ClassifySortType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 游戏分类-排序按钮状态监听
 * @param flow 进行监听的Flow
 * @param callback 收到排序类型时的回调
 */
fun CoroutineScope.observeSortBtnStatus(flow: Flow<ClassifySortType>, callback: (ClassifySortType) -> Unit) = launch {
    // The collection suspends until the flow completes or the scope is cancelled. The callback
    // runs on the scope's context.
    flow.collect {
        callback.invoke(it)
    }
}
