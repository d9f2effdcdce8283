/*
 * Binds each emitted banner list to the detail screen, collecting only while the owner is at least
 * minActiveState; the call suspends until that lifecycle is destroyed.
 */
package com.dalsalor.game_component.ui.activities.game_detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.dalsalor.data_component.bean.GameBannerSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * 观察轮播图数据
 */
internal suspend fun GameDetailActivity.observeBanners(owner: LifecycleOwner,
                                                       minActiveState: Lifecycle.State,
                                                       flow: Flow<List<GameBannerSource>>) {
    // Collection starts again from scratch each time the lifecycle climbs back to minActiveState.
    owner.repeatOnLifecycle(minActiveState) {
        flow.collectLatest {
            // Each list is handed to the banner helper as it is.
            bannerBindingHelper.bindBanners(it)
        }
    }
}
