/*
 * On detach it marks the track_listener tag false, removes the scroll listener and then
 * unregisters itself, so tracking must be set up again after a later attach; attach does nothing.
 */
package com.dalsalor.common_component.tracker.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common_component.R

internal class RecyclerAttachListener(
    private val recyclerView: RecyclerView,
    private val scrollListener: ScrollCallbackListener,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {

    }

    override fun onViewDetachedFromWindow(v: View) {
        // The tag becomes false even when v is not a RecyclerView, though the early return then
        // skips both removals.
        recyclerView.setTag(R.id.track_listener, false)
        val recyclerView = v as? RecyclerView ?: return
        recyclerView.removeOnScrollListener(scrollListener)
        this@RecyclerAttachListener.recyclerView.removeOnAttachStateChangeListener(this@RecyclerAttachListener)
    }

}
