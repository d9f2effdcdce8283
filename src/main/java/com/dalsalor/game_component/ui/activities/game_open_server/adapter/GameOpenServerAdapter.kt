/*
 * Binds a list of open-server entries into reservation cards for a RecyclerView; rows are matched
 * by id when the list is diffed. Each row shows its date and time, server name and reservation
 * state. Taps on the reservation label go through ReserveClickListener, which receives the row's
 * bean and whatever click callback was set when that row was bound.
 */
package com.dalsalor.game_component.ui.activities.game_open_server.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReservationCardBaseBinding
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.data_component.data.GameOpenServerBean

class GameOpenServerAdapter: ListAdapter<GameOpenServerBean, RecyclerView.ViewHolder>(DiffItemCallback<GameOpenServerBean>(
    areItemsTheSame = { oldItem, newItem -> oldItem.id == newItem.id }
)) {

    var itemClickListener: ((GameOpenServerBean) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GameOpenServerViewHolder
        val bean = getItem(position) as GameOpenServerBean
        // Read once per bind, so assigning itemClickListener later only affects rows bound after
        // that.
        val callback = itemClickListener
        val binding = viewHolder.binding
        binding.timeText.run {
            text = "${bean.date} ${bean.time}".trim()
            // Hidden only when both parts are empty; date "" and time "10:00" shows "10:00" once
            // trimmed.
            isVisible = bean.date.isNotEmpty() || bean.time.isNotEmpty()
        }
        binding.serverText.text = bean.server
        binding.reservationText.run {
            // reserveBtn 0 gives an unselected "预约" label, 1 a selected "已预约" label, and 2 hides
            // the label; any other value is selected but still reads "预约".
            isSelected = bean.reserveBtn != 0
            isVisible = bean.reserveBtn != 2
            text = if (bean.reserveBtn == 1) "已预约" else "预约"
            setOnClickListener(ReserveClickListener(this,viewHolder,callback,bean))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GameOpenServerViewHolder(
            ReservationCardBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
