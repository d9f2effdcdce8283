/*
 * Forwards every onScrolled call to callback and ignores dx and dy; RecyclerView also calls
 * onScrolled with 0, 0 after a layout changes the visible range.
 */
package com.dalsalor.common_component.tracker.utils

import androidx.recyclerview.widget.RecyclerView

internal class ScrollCallbackListener(private val callback: () -> Unit) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        callback.invoke() //对外去处理
    }
}
