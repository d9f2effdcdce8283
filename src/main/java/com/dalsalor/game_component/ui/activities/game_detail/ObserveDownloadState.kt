/*
 * Switches views from a boolean flow while the owner is at least minActiveState: true queues a
 * Buff3GuideRunnable and calls t.a(), false calls t.c().
 */
package com.dalsalor.game_component.ui.activities.game_detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 观察布尔状态并切换视图
 */
internal suspend fun GameDetailActivity.observeDownloadState(owner: LifecycleOwner,
                                                             minActiveState: Lifecycle.State,
                                                             flow: Flow<Boolean>) {
    owner.repeatOnLifecycle(minActiveState) {
        flow.collectLatest {
            if (it) {
                // The runnable is queued on the view's message queue and runs later on the UI
                // thread, not during this collection step.
                bindingOf().d.post(Buff3GuideRunnable(this@observeDownloadState))
                bindingOf().t.a()
            } else {
                bindingOf().t.c()
            }
        }
    }
}
