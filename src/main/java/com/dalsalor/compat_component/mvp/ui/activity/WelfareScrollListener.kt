/*
 * Reports a WelfareListActivity's content scrolling back to it. It records whether a scroll is in
 * progress, which blocks tab taps. While following is enabled and tabs exist, it selects the tab
 * matching the activity type of the first visible row.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.compat_component.mvp.model.entity.GameWelfareResult
import com.dalsalor.compat_component.mvp.model.entity.WelfareListTypeResult

class WelfareScrollListener(private val activity: WelfareListActivity) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Dragging and settling both count as scrolling; only the idle state clears the flag.
        activity.isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // 已跟随请求，不再跟随
        if (!activity.selectTypeOnScroll) {
            return
        }
        if (activity.typeList.isEmpty()) {
            return
        }
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val position = layoutManager.findFirstVisibleItemPosition()
            // findFirstVisibleItemPosition returns NO_POSITION, which is -1, when no row is shown.
            if (position < 0) {
                return
            }
            val item = activity.contentList[position]
            // Header rows and DataListBean rows both carry activityType, while any other row
            // leaves the selection unchanged. For example, a first visible row of type 3 selects
            // the tab whose activityType is 3, if there is one.
            val type = when (item) {
                is WelfareListTypeResult -> {
                    item.activityType
                }
                is GameWelfareResult.DataListBean -> {
                    item.activityType
                }
                else -> return
            }
            val newState = activity.typeList.firstOrNull { it.activityType == type }
            if (newState != null) {
                activity.selectType(newState)
            }
        }
    }
}
