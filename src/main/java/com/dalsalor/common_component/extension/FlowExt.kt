/*
 * Two ways to collect a flow tied to a LifecycleOwner. Both return the launched Job, which can be
 * cancelled early.
 */
package com.dalsalor.common_component.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * 在 owner 处于 STARTED 期间收集，停止时取消、再次 STARTED 时重新收集
 */
fun <T> Flow<T>.collectAtStarted(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { action(it) }
        }
    }

/**
 * 在 owner 的 lifecycleScope 中立即开始收集，直到 owner 销毁
 */
fun <T> Flow<T>.collectAtLaunch(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch {
        // Keeps collecting while the owner is stopped, so the action can still run while the page
        // is in the background.
        collect { action(it) }
    }
