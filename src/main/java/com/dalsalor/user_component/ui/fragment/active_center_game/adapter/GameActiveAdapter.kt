/*
 * Binds game activities into the shared activity row through PlatformActiveViewHolder, and
 * compares items by id. Each row shows the game icon, activity name, time and game name. A tap
 * anywhere on the row opens the game's detail page.
 */
package com.dalsalor.user_component.ui.fragment.active_center_game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalsalor.common_component.extension.loadImage
import com.dalsalor.common_component.utils.paging.BasePagingAdapter
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.data.GameActiveBean
import com.dalsalor.user_component.R
import com.dalsalor.user_component.ui.fragment.active_center_platform.adapter.PlatformActiveViewHolder
import navigator.GameNavigator

/**
 * The game activities of the activity centre; a tap opens the game's detail page.
 */
class GameActiveAdapter : BasePagingAdapter<GameActiveBean, PlatformActiveViewHolder>(
    DiffItemCallback { oldItem, newItem -> oldItem.id == newItem.id }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlatformActiveViewHolder =
        PlatformActiveViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_active_center, parent, false))

    override fun onBindViewHolder(holder: PlatformActiveViewHolder, position: Int) {
        // A null item, a placeholder not yet loaded, is not bound.
        val bean = getItem(position) ?: return
        holder.cover.loadImage(bean.gameicon)
        holder.name.text = bean.activityName
        holder.time.text = bean.activityTime
        // Here the action slot shows the game name, not a booking state.
        holder.action.text = bean.gamename
        holder.itemView.setOnClickListener {
            // The listener is reset on each bind, so it uses this row's classifygameId, with the
            // source label 活动中心 / 游戏活动.
            GameNavigator.openGameDetail(it.context, bean.classifygameId, 0, GameSource.Page.My.build("活动中心", "游戏活动"))
        }
    }
}
