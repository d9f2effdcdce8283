/*
 * A vertical LinearLayoutManager that calls onSmoothCompleteListener with true once layout passes
 * have stopped for 500 ms.
 */
package com.dalsalor.compat_component.mvp.ui.helper

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity

class WelfareLayoutManager(activity: Activity): LinearLayoutManager(activity, RecyclerView.VERTICAL, false) {
    val handler = Handler(activity.mainLooper)

    var pendingRunnable: Runnable? = null

    var onSmoothCompleteListener: ((Boolean) -> Unit)? = null

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)

        // Restart the delayed task each time a layout pass completes
        pendingRunnable?.let { handler.removeCallbacks(it) }
        // Each pass cancels the previous task, so passes at 0, 200 and 400 ms yield a single call
        // at 900 ms. The listener is read when the task runs.
        val task = Runnable { onSmoothCompleteListener?.invoke(true) }
        pendingRunnable = task
        handler.postDelayed(task, 500L)
    }

}
