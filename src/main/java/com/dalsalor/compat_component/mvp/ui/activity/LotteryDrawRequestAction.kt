/*
 * Asks the presenter to draw again, passing the box id before the activity id.
 */
package com.dalsalor.compat_component.mvp.ui.activity

internal class LotteryDrawRequestAction(private val activity: LotteryDrawActivity) : () -> Unit {

    override fun invoke() {
        activity.mPresenter?.requestDrawAgain(activity.boxId, activity.activityId)
    }

}
