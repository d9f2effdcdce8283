/*
 * Handles taps on a reservation label by debouncing them and then handing the row's bean to the
 * adapter's callback. The view's long tag stores the time of the last accepted tap. A tap is
 * accepted when more than 500 ms have passed since then, or whenever the view is Checkable.
 */
package com.dalsalor.game_component.ui.activities.game_open_server.adapter

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.dalsalor.common_component.extension.checkLogin
import com.dalsalor.common_component.extension.getViewLongTag
import com.dalsalor.common_component.extension.setViewLongTag
import com.dalsalor.data_component.data.GameOpenServerBean

class ReserveClickListener(
        private val view: TextView,
        private val holder: GameOpenServerViewHolder,
        private val callback: ((GameOpenServerBean) -> Unit)?,
        private val bean: GameOpenServerBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        val timeMillis = System.currentTimeMillis()
        // Taps at 1000 and 1300 ms differ by 300, so the second is dropped.
        val isClickAgain = (timeMillis - view.getViewLongTag()) > 500
        val isCheckableView = view is Checkable
        if (isClickAgain || isCheckableView) {
            view.setViewLongTag(timeMillis)
            // The callback fires only when checkLogin(false) returns false.
            if (!holder.binding.root.context.checkLogin(false)){
            callback?.invoke(bean)
            }
        }
    }
}
