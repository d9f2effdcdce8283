/*
 * Closes the result dialog, opens the record screen with the activity id and the prize's id, and
 * finishes the draw screen. It reads boxOpenResult with !!, so a successful result must be stored
 * first.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import android.content.Intent

internal class LotteryDrawDismissAction(private val activity: LotteryDrawActivity) : () -> Unit {

    override fun invoke() {
        activity.resultDialog?.dismiss()

        val resultId = activity.boxOpenResult!!.id
        val actId = activity.activityId
        val intent = Intent(activity, LotteryRecordActivity::class.java)
        intent.putExtra("key_act_id", actId)
        intent.putExtra("key_receive_id", resultId)
        activity.startActivity(intent)

        activity.finish()
    }

}
