/*
 * Shows a game's VIP table as a vertical list and reports an analytics event when the page is
 * paused. newInstance stores the game id in the arguments, and the lazy gameId reads it back under
 * the same key. initView sets up the list, collects the list and load status from the fragment's
 * own view model while the view is at least STARTED, wires retry, then starts the first load.
 * onPause reads game detail fields from the activity-scoped GameDetailViewModel and source info
 * from the host GameDetailActivity.
 */
package com.dalsalor.game_component.ui.fragment.game_vip

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.LoadingRecyclerBinding
import app.vip.VipTableAdapter
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.widgets.SpacingItemDecoration
import com.dalsalor.common_component.utils.StayDurationHolder
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailViewModel
import com.growingio.android.sdk.collection.AbstractGrowingIO
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.reflect.KClass

class GameVipFragment : BaseFragment<GameVipFragmentViewModel, LoadingRecyclerBinding>() {

    /**
     * 游戏ID
     */
    private val gameId by lazy {
        // With no arguments or no key, the id falls back to -1, and that value is still passed to
        // getGameVip.
        arguments?.getInt("key_game_id", -1) ?: -1
    }

    /**
     * RecyclerView适配器
     */
    private val adapter by lazy {
        VipTableAdapter()
    }

    /**
     * 详情activityViewModel
     */
    private val activityViewModel: GameDetailViewModel by lazy {
        // Scoped to the activity, so this is the same GameDetailViewModel instance the host
        // activity uses.
        ViewModelProvider(requireActivity())[GameDetailViewModel::class.java]
    }

    companion object {
        const val INDEX = 0

        /**
         * The key written here must match the one read by gameId.
         */
        fun newInstance(gameId: Int): GameVipFragment = GameVipFragment().apply {
            arguments = Bundle().apply { putInt("key_game_id", gameId) }
        }
    }

    ///布局文件
    override fun getLayoutId(): Int = R.layout.fragment_game_vip

    ///ViewModel类
    override fun getViewModelClass(): KClass<GameVipFragmentViewModel> = GameVipFragmentViewModel::class
    /**
     * If the host is not a GameDetailActivity, both source fields end up null.
     */
    override fun onPause() {
        super.onPause()

        // 游戏分类 id
        val classifyGameId = activityViewModel.gameDetail.value.classifygameId
        // 游戏分类小类名称
        val realGameName = activityViewModel.gameDetail.value.realGamename
        // 上级来源
        val superiorSource =
            (getHostActivity() as? GameDetailActivity)?.gameSource?.page
        // 来源详情
        val sourceDetail =
            (getHostActivity() as? GameDetailActivity)?.gameSource?.trackSource
        // 停留时长
        val durationOfStay = StayDurationHolder.duration

        val eventData = mapOf(
            "gameClassify_ID" to classifyGameId,
            "gameClassify_name" to realGameName,
            "superior_source" to superiorSource,
            "source_detail" to sourceDetail,
            "duration_of_stay" to durationOfStay,
        )
        // Each pair is put on its own, so a key that fails (for example a non-finite number) is
        // logged and skipped while the rest are still sent; a null value leaves its key out of the
        // JSON.
        AbstractGrowingIO.getInstance().track(
            "detail_VIP_duration", JSONObject().apply {
                eventData.forEach { (key, value) ->
                    try {
                        put(key, value)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        )
    }
    override fun initView() {
        dataBinding.recyclerView.apply {
            adapter = this@GameVipFragment.adapter////绑定适配器
            layoutManager = createVerticalLayoutManager()////绑定LayoutManager
            ////分割线
            addItemDecoration(
                SpacingItemDecoration(
                    spacing = 12.intDpToPx, startSpacing = 0, endSpacing = 25.intDpToPx
                )
            )
        }

        /**
         * 数据列表
         */
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // a stopped view gets no updates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of an older list once a newer one arrives.
                viewModel.vipList.collectLatest {
                    ////提交数据给适配器
                    adapter.submitList(it)
                }
            }
        }

        /**
         * 加载状态
         */
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.status.collectLatest {
                    ////绑定加载状态
                    dataBinding.loadingView.setLoadStatusType(it)
                }
            }
        }

        ////重试回调
        dataBinding.loadingView.retryAction = { viewModel.getGameVip(gameId) }

        // Runs after both collectors are launched, so status and list changes from this load reach
        // the view.
        viewModel.getGameVip(gameId)
    }
}
