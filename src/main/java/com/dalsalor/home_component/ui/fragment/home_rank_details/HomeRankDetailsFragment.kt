/*
 * Shows one rank's games as a paged list: the rank id travels in the fragment's arguments, the
 * view model supplies a paging flow for that id, and the adapter is tied to the list, the loading
 * view, the refresh layout and download updates before the flow's pages are submitted to it.
 */
package com.dalsalor.home_component.ui.fragment.home_rank_details

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.download.DownloadTaskMapper
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.utils.bridge.followDownloads
import com.dalsalor.common_component.utils.paging.bindPagingAdapter
import com.dalsalor.common_component.utils.paging.wrapWithPagingLoadStateFooter
import com.dalsalor.home_component.R
import com.dalsalor.home_component.ui.fragment.home_rank_details.adapter.HomeRankDetailsAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import v5.FragmentClassifyDetailsBinding

/**
 * One rank of the home rank page: its games, each with its place.
 */
class HomeRankDetailsFragment : BaseFragment<HomeRankDetailsViewModel, FragmentClassifyDetailsBinding>() {

    companion object {
        private const val KEY_RANK_ID = "key_rank_id"

        fun newInstance(rankId: Int): HomeRankDetailsFragment =
            HomeRankDetailsFragment().apply {
                arguments = Bundle().apply { putInt(KEY_RANK_ID, rankId) }
            }
    }

    /**
     * Read lazily because newInstance sets the arguments only after construction; a fragment made
     * without newInstance has no arguments and gets 0.
     */
    private val rankId: Int by lazy { arguments?.getInt(KEY_RANK_ID) ?: 0 }

    private val rankAdapter = HomeRankDetailsAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_classify_details

    override fun getViewModelClass(): KClass<HomeRankDetailsViewModel> = HomeRankDetailsViewModel::class

    override fun initView() {
        rankAdapter.bindPagingAdapter(dataBinding.rvList, dataBinding.loadingView, dataBinding.refreshLayout)
        dataBinding.rvList.run {
            layoutManager = createVerticalLayoutManager()
            // The list shows the adapter returned by wrapWithPagingLoadStateFooter, not
            // rankAdapter itself.
            adapter = rankAdapter.wrapWithPagingLoadStateFooter()
        }
        rankAdapter.followDownloads(this, DownloadTaskMapper::fromHomeRankDetails)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a submitData still in progress when a newer PagingData
                // arrives, and collection pauses while the fragment is stopped.
                viewModel.gamePagingFlow(rankId).collectLatest(rankAdapter::submitData)
            }
        }
    }
}
