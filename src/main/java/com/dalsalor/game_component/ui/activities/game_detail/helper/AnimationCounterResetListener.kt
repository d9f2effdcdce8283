/*
 * Zeroes the shared frame counter and records the start time in BannerAnimationState when an
 * animation starts, so AnimationSpeedLogger can measure that run; the other callbacks do nothing.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.animation.Animator

class AnimationCounterResetListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        BannerAnimationState.animationCount = 0
        BannerAnimationState.animationStartTime = System.currentTimeMillis()
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
