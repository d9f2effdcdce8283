/*
 * Shows reserved games between header and footer rows chosen by marker ids. getItemViewType maps
 * classifygameId -101 to type 0, -102 to type 2 and everything else to 1. onCreateViewHolder
 * builds the matching holder, and onBindViewHolder fills only game rows. Items are compared by
 * classifygameId.
 */
package com.dalsalor.user_component.ui.fragment.user_game_reserved.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BaseGameItemBinding
import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.common_component.extension.setLabelData
import com.dalsalor.common_component.utils.paging.BasePagingAdapter
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.compat_component.mvp.ui.activity.ActivityClickListener
import com.dalsalor.data_component.data.GameReservedBean
import userbinding.ItemRvUserGameFooterLayoutBinding
import userbinding.ItemRvUserGameHeaderLayoutBinding

/**
 * The reserved games, between a header (marker -101) and a footer (marker -102) row; a tap on a
 * game on sale opens its detail page.
 */
class UserGameReservedAdapter : BasePagingAdapter<GameReservedBean, RecyclerView.ViewHolder>(DiffItemCallback { oldItem, newItem ->
    oldItem.classifygameId == newItem.classifygameId
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ReservedHeaderHolder(ItemRvUserGameHeaderLayoutBinding.inflate(inflater, parent, false))
            // Type 1 and any other type fall through to a game row.
            2 -> ReservedFooterHolder(ItemRvUserGameFooterLayoutBinding.inflate(inflater, parent, false))
            else -> ReservedGameViewHolder(BaseGameItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer rows carry no data to bind.
        if (holder !is ReservedGameViewHolder) return
        // A null placeholder item is left unbound.
        val bean = getItem(position) ?: return
        holder.binding.also {
            it.ivGameLogo.loadPlaceholderImage(bean.gameicon)
            it.tvGameName.setGameName(bean.realGamename, bean.suffixGamename)
            it.tvGameCentreFirst.text = bean.tagList.getOrNull(0)
            // An empty tag list gives null text and hides the view.
            it.tvGameCentreFirst.isVisible = bean.tagList.isNotEmpty()
            it.tvGameCentreSecond.text = bean.reserveTimeStr
            // Each activity tag is labelled by its activityTagName.
            it.lvGameTabs.setLabelData(bean.activityTagList) { data -> data.activityTagName }
            // The listener is rebuilt on each bind with this row's bean.
            it.root.setOnClickListener(ActivityClickListener(bean, 14, holder))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item, such as a placeholder, gets type 1.
        return when (getItem(position)?.classifygameId) {
            -101 -> 0
            -102 -> 2
            else -> 1
        }
    }

    /** Loads the list again from the first page. */
    fun refreshData() = refresh()
}
