/*
 * Lays out a home tab's paged cards with one of three holders chosen by card type. getItemViewType
 * returns the card's type value, onCreateViewHolder maps it back through HomeCardType.fromType,
 * and onBindViewHolder dispatches on the holder's class. Two cards count as the same item when
 * their type, keyId and title all match.
 */
package com.dalsalor.home_component.ui.fragment.home_game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common_component.utils.paging.BasePagingAdapter
import com.dalsalor.common_component.utils.paging.DiffItemCallback
import com.dalsalor.data_component.data.HomeCardBean
import com.dalsalor.data_component.enums.HomeCardType
import com.dalsalor.home_component.ui.fragment.home_game.adapter.banner.HomeBannerViewHolder
import databinding.ItemHomeBannerBinding
import databinding.ItemHomeCardBinding
import databinding.ItemHomeGameListBinding

/**
 * A home tab's cards; the view type of a row is its card's type (HomeCardType.type).
 */
class HomeCardAdapter : BasePagingAdapter<HomeCardBean, RecyclerView.ViewHolder>(
    itemCallback = DiffItemCallback { oldCard, newCard ->
        oldCard.type == newCard.type && oldCard.keyId == newCard.keyId && oldCard.title == newCard.title
    }
) {

    // peek reads the item without triggering a page load; a null placeholder position gets
    // UNKNOWN's type.
    override fun getItemViewType(position: Int): Int =
        peek(position)?.type ?: HomeCardType.UNKNOWN.type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Banner and the three game-list types have their own holders; any other type, UNKNOWN
        // included, falls to the single-card holder.
        return when (HomeCardType.fromType(viewType)) {
            HomeCardType.BANNER -> HomeBannerViewHolder(ItemHomeBannerBinding.inflate(inflater, parent, false))
            HomeCardType.MULTIPLE_GAME, HomeCardType.DISCOUNT_GAME, HomeCardType.FOUR_GAME ->
                HomeGameListViewHolder(ItemHomeGameListBinding.inflate(inflater, parent, false))
            else -> HomeGameViewHolder(ItemHomeCardBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unlike peek, getItem can make paging load pages near this position; a null placeholder
        // leaves the holder as it was.
        val card = getItem(position) ?: return
        when (holder) {
            is HomeBannerViewHolder -> holder.bind(card)
            is HomeGameListViewHolder -> holder.bind(card)
            is HomeGameViewHolder -> holder.bind(card)
        }
    }
}
