/*
 * Shows the activity centre's game activities as a paged list that can be searched by game name.
 * initView connects the adapter to the list, the loading view and the refresh layout, adds a
 * load-more footer and observes the view model's pagingData. submitSearch sends the field's text
 * to the view model. The new keyword produces a new paging stream, which reaches the adapter
 * through that same observer.
 */
package com.dalsalor.user_component.ui.fragment.active_center_game

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.AbstractSearchBinding
import com.dalsalor.common.utils.KeyboardUtils
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.applySwipeRefreshColors
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.utils.paging.concatWithLoadMore
import com.dalsalor.common_component.utils.paging.setupPaging
import com.dalsalor.common_component.widgets.SpacingItemDecoration
import com.dalsalor.common_component.widgets.load_more.PagingLoadMoreAdapter
import com.dalsalor.compat_component.mvp.ui.activity.EditorActionHandler
import com.dalsalor.user_component.R
import com.dalsalor.user_component.ui.fragment.active_center_game.adapter.GameActiveAdapter

/**
 * 活动中心-游戏活动：按游戏名搜索的游戏活动列表
 */
class ActiveCenterGameFragment : BaseFragment<ActiveCenterGameViewModel, AbstractSearchBinding>() {

    /**
     * Created on first use and held by the fragment, so a recreated view reuses the same adapter.
     */
    private val mAdapter by lazy { GameActiveAdapter() }

    /** The view's binding, null while the fragment has no view. */
    val binding: AbstractSearchBinding?
        get() = _dataBinding

    override fun getViewModelClass() = ActiveCenterGameViewModel::class

    override fun getLayoutId(): Int = R.layout.fragment_active_center_game

    override fun initView() {
        dataBinding.refreshLayout.applySwipeRefreshColors()
        mAdapter.setupPaging(dataBinding.recyclerView, dataBinding.loadingView, dataBinding.refreshLayout)
        dataBinding.recyclerView.apply {
            adapter = mAdapter.concatWithLoadMore(PagingLoadMoreAdapter(mAdapter))
            layoutManager = LinearLayoutManager(requireContext())
            // Both spacings are 12 dp, converted to pixels.
            addItemDecoration(SpacingItemDecoration(startSpacing = 12.intDpToPx, spacing = 12.intDpToPx))
        }
        dataBinding.searchInput.setOnEditorActionListener(EditorActionHandler(1, this))
        // submitData collects each PagingData in the given lifecycle, and a newer one replaces the
        // previous.
        viewModel.pagingData.observe(this) { data ->
            mAdapter.submitData(lifecycle, data)
        }
    }

    /**
     * Searches the typed game name and closes the keyboard.
     */
    fun submitSearch() {
        val input = dataBinding.searchInput
        // The text is sent untrimmed, because the view model trims it.
        viewModel.search(input.text.toString())
        KeyboardUtils.hideSoftInput(input)
    }
}
