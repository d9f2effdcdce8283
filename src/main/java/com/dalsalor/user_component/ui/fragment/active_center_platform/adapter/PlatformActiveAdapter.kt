/*
 * Binds platform activities into the shared activity row, compares them by id, and turns each
 * activity's state into its action label. A tap on the action passes the bean to onAppointClick.
 * The adapter does not check the state itself.
 */
package com.dalsalor.user_component.ui.fragment.active_center_platform.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalsalor.common_component.extension.loadImage
import com.dalsalor.common_component.utils.paging.BasePagingAdapter
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.data_component.data.PlatformActiveBean
import com.dalsalor.user_component.R

/**
 * The platform activities; the action of an activity not yet started books it through
 * [onAppointClick].
 */
class PlatformActiveAdapter : BasePagingAdapter<PlatformActiveBean, PlatformActiveViewHolder>(
    DiffItemCallback { oldItem, newItem -> oldItem.id == newItem.id }
) {
    var onAppointClick: ((PlatformActiveBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformActiveViewHolder =
        PlatformActiveViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_active_center, parent, false))

    override fun onBindViewHolder(holder: PlatformActiveViewHolder, position: Int) {
        val bean = getItem(position) ?: return
        holder.cover.loadImage(bean.activityImg)
        holder.name.text = bean.activityName
        holder.time.text = bean.activityTime
        // Order matters. State 1 with appointStatus 1 gives 已预约, any other state 1 gives 预约, state
        // 2 gives 进行中, and anything else gives 已结束.
        holder.action.text = when {
            bean.activityState == 1 && bean.appointStatus == 1 -> "已预约"
            bean.activityState == 1 -> "预约"
            bean.activityState == 2 -> "进行中"
            else -> "已结束"
        }
        // Set again on every bind. Taps made before onAppointClick is set do nothing.
        holder.action.setOnClickListener { onAppointClick?.invoke(bean) }
    }
}
