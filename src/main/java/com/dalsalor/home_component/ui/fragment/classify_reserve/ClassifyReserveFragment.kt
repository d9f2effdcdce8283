/*
 * Shows the paged games open for reservation, reusing the classify details layout. initView tags
 * the root for click tracking and binds the adapter to the list, loading view and refresh layout.
 * It then runs two collections: the view model's cached list while the view is started, and the
 * reservation events, each of which refreshes the adapter.
 */
package com.dalsalor.home_component.ui.fragment.classify_reserve

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dalsalor.common_component.R as CommonR
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.utils.bridge.GameNotifyBridge
import com.dalsalor.common_component.utils.paging.bindPagingAdapter
import com.dalsalor.common_component.utils.paging.wrapWithPagingLoadStateFooter
import com.dalsalor.home_component.R
import com.dalsalor.home_component.ui.fragment.classify_reserve.adapter.ClassifyReserveAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import v5.FragmentClassifyDetailsBinding

/**
 * The classify page's reserve tab: games open for reservation.
 */
class ClassifyReserveFragment : BaseFragment<ClassifyReserveViewModel, FragmentClassifyDetailsBinding>() {

    private val reserveAdapter = ClassifyReserveAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_classify_details

    override fun getViewModelClass(): KClass<ClassifyReserveViewModel> = ClassifyReserveViewModel::class

    override fun initView() {
        // The rows' clicks report this page as their source.
        dataBinding.root.setTag(CommonR.id.track_node, mutableMapOf("tag_game_source_first" to "预约页"))
        reserveAdapter.bindPagingAdapter(dataBinding.rvList, dataBinding.loadingView, dataBinding.refreshLayout)
        dataBinding.rvList.run {
            layoutManager = createVerticalLayoutManager()
            adapter = reserveAdapter.wrapWithPagingLoadStateFooter()
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Restarted on every return to STARTED; because the view model's flow is cachedIn,
                // the pages already loaded are replayed to the adapter.
                viewModel.gamePagingFlow.collectLatest(reserveAdapter::submitData)
            }
        }
        // Not wrapped in repeatOnLifecycle, so this collection runs for as long as the fragment's
        // lifecycleScope, including while stopped.
        lifecycleScope.launch {
            // A game reserved from a row: the list is read again, so its button says 已预约
            GameNotifyBridge.gameReserveFlow.collect { reserveAdapter.refresh() }
        }
    }
}
