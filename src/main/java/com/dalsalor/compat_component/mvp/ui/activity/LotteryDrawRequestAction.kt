package com.dalsalor.compat_component.mvp.ui.activity

internal class LotteryDrawRequestAction(private val activity: LotteryDrawActivity) : () -> Unit {

    override fun invoke() {
        // Opens the same box of the same activity again. A missing presenter
        // skips the request.
        activity.mPresenter?.openBox(activity.activityId, activity.boxId)
    }

}
