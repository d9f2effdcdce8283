package com.dalsalor.home_component.ui.fragment.home_game.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.dalsalor.data_component.data.HomeTemplateBean
import databinding.ItemHomeGameFooterBinding

/**
 * The footer of a home tab's cards: once every page is loaded, a "load more" row leading to the
 * tab's own page, when the tab has one.
 */
class FooterAdapter(
    private val template: HomeTemplateBean,
    private val cardAdapter: HomeCardAdapter
) : LoadStateAdapter<HomeGameAdapterHolder>() {

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        loadState is LoadState.NotLoading && loadState.endOfPaginationReached &&
            cardAdapter.itemCount > 0 && template.jumpurl.isNotEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): HomeGameAdapterHolder =
        HomeGameAdapterHolder(
            ItemHomeGameFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            template
        )

    override fun onBindViewHolder(holder: HomeGameAdapterHolder, loadState: LoadState) {
    }
}
