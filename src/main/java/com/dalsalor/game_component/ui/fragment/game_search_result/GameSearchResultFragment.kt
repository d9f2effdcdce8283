/*
 * Shows paged search results: initView attaches the paging adapter with its footer, then launches
 * three coroutines on the view lifecycle. They follow the search activity's keyword flow, the
 * shared download task flow and resumed-state updates, and they are cancelled when the view is
 * destroyed.
 */
package com.dalsalor.game_component.ui.fragment.game_search_result

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchResultBinding
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.utils.bridge.DownloadTaskBridge
import com.dalsalor.common_component.utils.paging.bindPagingAdapter
import com.dalsalor.common_component.utils.paging.withFooter
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_search.GameSearchViewModel
import com.dalsalor.game_component.ui.fragment.game_search_result.adapter.SearchResultAdapter
import com.dalsalor.game_component.ui.fragment.game_search_result.adapter.SearchResultFooterAdapter
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * 游戏搜索结果：跟随搜索页的关键字分页搜索，点击一项进入游戏详情
 */
class GameSearchResultFragment : BaseFragment<GameSearchResultFragmentViewModel, SearchResultBinding>() {

    /**
     * Created with the fragment, so the apply and hot-word actions hold this fragment.
     */
    val searchResultAdapter = SearchResultAdapter(ApplyClickAction(this), HotWordClickAction(this))

    /**
     * 下载状态变化时发给每一行的刷新
     */
    val showPayloadFlow get() = viewModel.showPayloadFlow

    override fun getLayoutId(): Int = R.layout.fragment_game_search_result

    override fun getViewModelClass(): KClass<GameSearchResultFragmentViewModel> = GameSearchResultFragmentViewModel::class

    override fun initView() {
        searchResultAdapter.bindPagingAdapter(dataBinding.recyclerView, dataBinding.loadingView, dataBinding.refreshLayout)
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The RecyclerView gets the combined adapter with the footer, not searchResultAdapter
        // alone.
        dataBinding.recyclerView.adapter = searchResultAdapter.withFooter(SearchResultFooterAdapter(searchResultAdapter))
        dataBinding.loadingView.retryAction = { searchResultAdapter.retry() }
        // 跟随搜索页的关键字
        val searchViewModel = ViewModelProvider(requireActivity())[GameSearchViewModel::class.java]
        viewLifecycleOwner.lifecycleScope.launch {
            collectSearchText(viewLifecycleOwner, Lifecycle.State.STARTED, searchViewModel.searchKeywordFlow)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            collectDownloadTask(viewLifecycleOwner, Lifecycle.State.STARTED, DownloadTaskBridge.downloadTaskFlow)
        }
        viewLifecycleOwner.lifecycleScope.launch { observeWhenResumed() }
    }

    override fun onResume() {
        super.onResume()
        // Uses the fragment's own lifecycleScope rather than the view's, and launches again on
        // every resume.
        lifecycleScope.launch { clearDownloadTask() }
    }
}
