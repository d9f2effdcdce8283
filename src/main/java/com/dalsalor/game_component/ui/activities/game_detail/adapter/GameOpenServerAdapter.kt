/*
 * Binds each open-server entry to a ServerStateBinding row that shows the entry's info text and a
 * reserve button. The button's visibility, selected state and label come from the entry's flags.
 * Items are diffed by id, and button clicks go to ActivityClickListener along with the holder and
 * the entry.
 */
package com.dalsalor.game_component.ui.activities.game_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ServerStateBinding
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.compat_component.mvp.ui.activity.ActivityClickListener
import com.dalsalor.data_component.data.GameDetailBean

/**
 * 游戏开服列表适配器
 */
class GameOpenServerAdapter :
    ListAdapter<GameDetailBean.OpenServerInfoList, RecyclerView.ViewHolder>(
        DiffItemCallback(
            areItemsTheSame = { oldItem, newItem -> oldItem.id == newItem.id }
        )
    ) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates GameDetailItemViewHolder.
        holder as GameDetailItemViewHolder
        val data = this@GameOpenServerAdapter.getItem(position)

        val binding = holder.binding
        binding.openServerText.text = data.openServerInfo
        val tvReverseServer = binding.reverseServerText
        tvReverseServer.visibility = if (data.reserveAbleVisible) View.VISIBLE else View.GONE
        // The button is selected when reserveAble is false, and the label on the next line
        // switches on the same flag.
        tvReverseServer.isSelected = !data.reserveAble
        tvReverseServer.text = if (data.reserveAble) "\u9884\u7ea6" else "\u5df2\u9884\u7ea6"
        // The listener is set again on each bind so that a recycled holder passes the entry
        // currently at this position.
        tvReverseServer.setOnClickListener(ActivityClickListener(holder, 6, data))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ServerStateBinding.inflate(inflater, parent, false)
        return GameDetailItemViewHolder(binding)
    }
}
