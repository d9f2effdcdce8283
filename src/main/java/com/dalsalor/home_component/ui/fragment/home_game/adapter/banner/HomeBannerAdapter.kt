/*
 * Feeds banner pages to the banner library. Every view type inflates item_home_banner_image,
 * createViewHolder wraps the inflated view in a BannerViewHolder through its binding, and bindData
 * passes each page's bean to that holder.
 */
package com.dalsalor.home_component.ui.fragment.home_game.adapter.banner

import android.view.View
import android.view.ViewGroup
import com.dalsalor.data_component.data.HomeBannerBean
import com.dalsalor.home_component.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import databinding.ItemHomeBannerImageBinding

/**
 * The pages of the home banner, one image each.
 */
class HomeBannerAdapter : BaseBannerAdapter<HomeBannerBean>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_banner_image

    override fun createViewHolder(parent: ViewGroup, itemView: View, viewType: Int): BaseViewHolder<HomeBannerBean> =
        BannerViewHolder(ItemHomeBannerImageBinding.bind(itemView))

    /**
     * The cast holds because createViewHolder returns a BannerViewHolder for every view type.
     */
    override fun bindData(holder: BaseViewHolder<HomeBannerBean>, data: HomeBannerBean, position: Int, pageSize: Int) {
        (holder as BannerViewHolder).bind(data)
    }
}
