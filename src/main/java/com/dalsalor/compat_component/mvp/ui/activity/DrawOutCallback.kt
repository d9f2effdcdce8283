package com.dalsalor.compat_component.mvp.ui.activity

import com.dalsalor.compat_component.mvp.ui.dialog.DrawResultDialog
import com.opensource.svgaplayer.SVGACallback

/**
 * The prize-out animation of the draw: when it ends, the result sound plays and the result dialog
 * offers my prizes (to claim it) or opening the box again.
 */
class DrawOutCallback(private val activity: LotteryDrawActivity) : SVGACallback {
    override fun onPause() {
    }

    override fun onFinished() {
        if (activity.drawResultSoundId != 0) {
            activity.soundPool.play(activity.drawResultSoundId)
        }
        val result = activity.boxOpenResult ?: return
        if (activity.isFinishing) {
            return
        }
        activity.resultDialog = DrawResultDialog(activity, result, LotteryDrawDismissAction(activity), LotteryDrawRequestAction(activity))
        activity.resultDialog?.show()
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
}
