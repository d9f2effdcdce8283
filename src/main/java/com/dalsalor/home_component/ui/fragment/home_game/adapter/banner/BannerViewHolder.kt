/*
 * Holds one banner page's image view; bind loads the page's image with a placeholder and sets a
 * click dispatcher that carries the page's data.
 */
package com.dalsalor.home_component.ui.fragment.home_game.adapter.banner

import com.dalsalor.common_component.extension.loadPlaceholderImage
import com.dalsalor.common_component.widgets.load_more.ClickDispatcher
import com.dalsalor.data_component.data.HomeBannerBean
import com.zhpan.bannerview.BaseViewHolder
import databinding.ItemHomeBannerImageBinding

/**
 * One page of the home banner; a tap opens the page's link.
 */
class BannerViewHolder(val binding: ItemHomeBannerImageBinding) : BaseViewHolder<HomeBannerBean>(binding.root) {

    fun bind(data: HomeBannerBean) {
        binding.ivBanner.loadPlaceholderImage(data.imgUrl)
        // The listener is replaced on every bind, so a reused holder opens the page it now shows.
        binding.root.setOnClickListener(ClickDispatcher(this, 11, data))
    }
}
