package com.dalsalor.home_component.ui.fragment.home_game.adapter.banner

import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.data_component.data.HomeCardBean
import databinding.ItemHomeBannerBinding

/**
 * The home page's banner card: its pages turn by themselves while the page is resumed.
 */
class HomeBannerViewHolder(val binding: ItemHomeBannerBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.viewPagerBanner.setAdapter(HomeBannerAdapter())
    }

    fun bind(card: HomeCardBean) {
        binding.viewPagerBanner.create(card.bannerList)
    }
}
