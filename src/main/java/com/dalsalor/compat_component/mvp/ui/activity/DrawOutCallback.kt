package com.dalsalor.compat_component.mvp.ui.activity

import com.opensource.svgaplayer.SVGACallback

/**
 * The prize-out animation of the draw: when it ends, the result sound plays.
 */
class DrawOutCallback(private val activity: LotteryDrawActivity) : SVGACallback {
    override fun onPause() {
    }

    override fun onFinished() {
        if (activity.drawResultSoundId != 0) {
            activity.soundPool.play(activity.drawResultSoundId)
        }
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
