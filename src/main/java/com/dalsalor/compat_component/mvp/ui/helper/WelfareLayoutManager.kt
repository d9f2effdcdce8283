package com.dalsalor.compat_component.mvp.ui.helper

import android.os.Handler
import androidx.core.widget.DelayedRefreshTask
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.base.BaseActivity

class WelfareLayoutManager(activity: BaseActivity): LinearLayoutManager(RecyclerView.VERTICAL, false) {
    val handler = Handler(activity.mainLooper)

    var refreshTask: DelayedRefreshTask? = null

    var callback: ((Boolean) -> Unit)? = null

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)

        // Restart the delayed task each time a layout pass completes
        refreshTask?.let { handler.removeCallbacks(it) }
        val task = DelayedRefreshTask(11, this)
        refreshTask = task
        // Each completed layout pass cancels the pending task, so passes closer than 500 ms apart
        // delay it further; it runs once, 500 ms after the last pass.
        handler.postDelayed(task, 500L)
    }

}
