package com.dalsalor.user_component.ui.fragment.active_center_platform.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.user_component.R

/**
 * One activity row of the activity centre (item_active_center): cover, name, time and action.
 */
class PlatformActiveViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val cover: ImageView = view.findViewById(R.id.iv_active_cover)!!
    val name: TextView = view.findViewById(R.id.tv_active_name)!!
    val time: TextView = view.findViewById(R.id.tv_active_time)!!
    val action: TextView = view.findViewById(R.id.tv_active_action)!!
}
