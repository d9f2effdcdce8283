/*
 * Finds the topic block's views in the game detail layout on first use and shows a horizontal list
 * of topics in them. bind attaches a GameTopicAdapter and a horizontal layout manager to the list.
 * setData hides the whole block for an empty list and passes the list to that same adapter
 * instance.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.data_component.data.GameTopicBean

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameDetailBinding
import app.binding.HotSearchHolder
import app.util2.CompatUtils
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_detail.adapter.GameTopicAdapter

class GameDetailTopicBindingHelper(dataBinding: GameDetailBinding) {

    /**
     * Throws NullPointerException if any of the four views is absent. The divider and title are
     * only checked, not kept, and since the property is lazy the lookup and any failure happen on
     * first access.
     */
    val topicBinding: Lazy<HotSearchHolder> = lazy {
        val root = dataBinding.root
        // every view of the topic block is required; the id of the first missing one is reported
        var id = R.id.divider_topic
        if ((CompatUtils.findViewByIdRecursive(id, root) as FrameLayout?) != null) {
            id = R.id.group_topic
            val group = CompatUtils.findViewByIdRecursive(id, root) as Group?
            if (group != null) {
                id = R.id.rv_topic
                val recyclerView = CompatUtils.findViewByIdRecursive(id, root) as RecyclerView?
                if (recyclerView != null) {
                    id = R.id.tv_topic_title
                    if ((CompatUtils.findViewByIdRecursive(id, root) as TextView?) != null) {
                        return@lazy HotSearchHolder(group, recyclerView)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    val topicAdapter: Lazy<GameTopicAdapter> = lazy { GameTopicAdapter() }


    fun bind() {
        // Each access to topicBinding.value returns the same cached holder, so the lookup runs
        // only once.
        topicBinding.value.recyclerView.adapter = topicAdapter.value
        topicBinding.value.recyclerView.layoutManager =
            LinearLayoutManager(topicBinding.value.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * 没有专题时整块隐藏
     */
    fun setData(list: List<GameTopicBean>) {
        // An empty list hides the group but is still handed to the adapter.
        topicBinding.value.group.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        topicAdapter.value.submitList(list)
    }
}
