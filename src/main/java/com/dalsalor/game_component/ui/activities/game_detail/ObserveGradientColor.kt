/*
 * Paints each emitted colour int onto the banner gradient and the backgrounds of two other views,
 * collecting only while the owner is at least minActiveState.
 */
package com.dalsalor.game_component.ui.activities.game_detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 观察渐变色的颜色
 */
private suspend fun GameDetailActivity.observeGradientColor(owner: LifecycleOwner,
                                                            minActiveState: Lifecycle.State,
                                                            flow: Flow<Int>) {
    owner.repeatOnLifecycle(minActiveState) {
        // collectLatest drops handling of an older colour once a newer one arrives.
        flow.collectLatest {
            val helper = bannerBindingHelper
            helper.bannerBinding.c.setGradientColor(it)
            helper.binding.r.c.setBackgroundColor(it)
            helper.binding.r.d.setBackgroundColor(it)
        }
    }
}
