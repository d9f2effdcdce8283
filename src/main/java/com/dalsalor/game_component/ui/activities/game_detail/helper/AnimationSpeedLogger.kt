/*
 * Prints the frame count when an animation ends, together with the milliseconds elapsed since the
 * start time that AnimationCounterResetListener recorded and the milliseconds per frame, all read
 * from BannerAnimationState.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.animation.Animator

class AnimationSpeedLogger : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        val count = BannerAnimationState.animationCount
        val time = System.currentTimeMillis() - BannerAnimationState.animationStartTime
        // The division is in floating point, so a count of zero prints Infinity (NaN when time is
        // also zero) rather than throwing.
        println(
            "animeBannerHeight: count = $count, " +
                    "time = $time, " +
                    "speed = ${time.toFloat() / count}"
        )
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
