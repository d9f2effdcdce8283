/*
 * Process-wide mutable state shared by the banner listeners: the running height animator, its
 * target height, a weak reference to the last snapped video player, and the frame-timing counters.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.animation.ValueAnimator
import com.dalsalor.player.DkPlayerView
import java.lang.ref.WeakReference

object BannerAnimationState {
    var bannerAnimator: ValueAnimator? = null
    var targetHeight: Int? = null
    var playerRef: WeakReference<DkPlayerView>? = null

    /**
     * 动画帧数统计
     */
    var animationCount: Int = 0

    /**
     * 动画开始时间
     */
    var animationStartTime: Long = 0
}
