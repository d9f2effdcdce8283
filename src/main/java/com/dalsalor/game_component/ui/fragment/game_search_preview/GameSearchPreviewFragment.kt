/*
 * Shows the game search landing screen: hot recommendations in a two-column grid, recently played
 * games in a horizontal row, and clickable hot-search and search-history labels. initView sets up
 * the lists and labels, then starts one collector per view-model flow, and each collector shows or
 * hides its section depending on whether its list is empty. Load status drives the loading view
 * and decides whether pull-to-refresh is allowed, and both refresh and retry call loadData(false).
 * Clicking a label sends its text to the host activity when that host is a GameSearchActivity. On
 * pause, the stay duration is sent as an analytics event.
 */
package com.dalsalor.game_component.ui.fragment.game_search_preview

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.SearchBinding
import decoration.GridItemDecoration

import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.applySwipeRefreshColors
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.screenHeight
import com.dalsalor.common_component.extension.statusBarHeight
import com.dalsalor.common_component.widgets.LoadingView
import com.dalsalor.common_component.widgets.SpacingItemDecoration
import com.dalsalor.common_component.utils.StayDurationHolder
import com.dalsalor.data_component.entity.SearchHistoryEntity
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_search.GameSearchActivity
import com.dalsalor.game_component.ui.fragment.game_search_preview.adapter.SearchHotRecommendAdapter
import com.dalsalor.game_component.ui.fragment.game_search_preview.adapter.SearchRecentPlayAdapter
import com.growingio.android.sdk.collection.AbstractGrowingIO

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import org.json.JSONObject

class GameSearchPreviewFragment : BaseFragment<GameSearchPreviewFragmentViewModel, SearchBinding>() {
    /**
     * Kept as fields so the collectors in initView can submit new lists to the same adapters the
     * RecyclerViews were given.
     */
    val hotRecommendAdapter = SearchHotRecommendAdapter()
    val recentPlayAdapter = SearchRecentPlayAdapter()

    companion object {
        const val defaultPage = 0
    }

    override fun getLayoutId() = R.layout.fragment_game_search_preview

    override fun getViewModelClass() = GameSearchPreviewFragmentViewModel::class

    override fun onPause() {
        super.onPause()
        // The duration is read when the fragment pauses. A key whose put throws is printed and
        // skipped, and the event is still tracked with whatever was added.
        val duration = StayDurationHolder.duration
        val map = mapOf("duration_of_stay" to duration)
        val instance = AbstractGrowingIO.getInstance()
        val jsonObject = JSONObject()
        for ((key, value) in map) {
            try {
                jsonObject.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        instance.track("searth_duration", jsonObject)
    }

    override fun initView() {
        dataBinding.run {
            rvSearchRecommend.run {
                // Two columns, so hot recommendations fill the grid in pairs.
                layoutManager = GridLayoutManager(context, 2)
                adapter = hotRecommendAdapter
                addItemDecoration(GridItemDecoration())
            }

            // 16dp is converted to pixels for each of the three spacing arguments of the single
            // decoration used by the recent-play row.
            val itemDecoration = SpacingItemDecoration(16.intDpToPx, 16.intDpToPx, 16.intDpToPx)
            rvRecentPlay.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = recentPlayAdapter
                addItemDecoration(itemDecoration)
            }

            // Starts disabled; the loadStatus collector enables it only once the status becomes
            // HIDE, so pull-to-refresh cannot start while the loading view is showing.
            refreshLayout.isEnabled = false
            refreshLayout.applySwipeRefreshColors()
            refreshLayout.setOnRefreshListener {
                defaultPage.let {
                    viewModel.loadData(false)
                }
            }
            // Loading view fills the screen below the status bar and the 56dp title bar
            val height = (screenHeight - statusBarHeight - 56.intDpToPx)
            // Clones the current constraints, sets a fixed height on the loading view and applies
            // them back. For example, with a 2000px screen, an 80px status bar and density 3 (56dp
            // = 168px), the height is 1752px.
            ConstraintSet().apply {
                clone(layoutContent)
                constrainHeight(loadingView.id, height)
                applyTo(layoutContent)
            }
            // Retry reloads with the same loadData(false) call as pull-to-refresh.
            loadingView.retryAction = {
                defaultPage.let {
                    viewModel.loadData(false)
                }
            }
            // The as? cast makes the click do nothing when the host is not a GameSearchActivity.
            labelSearchHot.setOnLabelClickListener { label ->
                (getHostActivity() as? GameSearchActivity)?.setSearchText(label.toString())
            }
            // The cast to SearchHistoryEntity relies on these labels being filled from
            // searchHistoryList further down.
            labelSearchHistory.setOnLabelClickListener { label ->
                (getHostActivity() as? GameSearchActivity)?.setSearchText((label as SearchHistoryEntity).searchText)
            }
        }

        // Collection runs only while the fragment is at least STARTED and restarts on each start.
        // collectLatest drops unfinished handling of an older value when a new one arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadStatus.collectLatest {
                    // Refresh is enabled only for HIDE; every other status disables it.
                    dataBinding.refreshLayout.isEnabled = it == LoadingView.StatusType.HIDE
                    dataBinding.loadingView.setLoadStatusType(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.refreshComplete.collectLatest {
                    // Any emission ends the refresh spinner; the emitted value itself is not used.
                    dataBinding.refreshLayout.isRefreshing = false
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.hotRecommendList.collectLatest {
                    // An empty list hides the whole recommendation group.
                    dataBinding.groupSearchRecommend.isVisible = it.isNotEmpty()
                    hotRecommendAdapter.submitList(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.recentPlayList.collectLatest {
                    dataBinding.groupRecentPlay.isVisible = it.isNotEmpty()
                    recentPlayAdapter.submitList(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.hotSearchList.collectLatest {
                    dataBinding.groupSearchHot.isVisible = it.isNotEmpty()
                    dataBinding.labelSearchHot.setLabels(it)
                    val homeGameSearchActivity = getHostActivity() as? GameSearchActivity
                    // The hot words are also handed to the host activity when it is a
                    // GameSearchActivity.
                    homeGameSearchActivity?.setHotWords(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.searchHistoryList.collectLatest {
                    dataBinding.groupSearchHistory.isVisible = it.isNotEmpty()
                    // The lambda supplies each entity's searchText as the label's display text.
                    dataBinding.labelSearchHistory.setItems(it) { entity -> entity.searchText }
                }
            }
        }
        // The first load is requested after all collectors are launched, using the same false flag
        // as refresh and retry.
        viewModel.loadData(false)
    }
}
