/*
 * Game detail tab that lists a game's sale entries from a paged flow and shows the game's props
 * below a tip bar. The game id arrives in the arguments under "key_game_id", as newInstance writes
 * it, and is pushed into the fragment's ViewModel at the end of initView, after the adapter,
 * loading view and collector are wired. A GameInfoPropFragment child receives the same id under
 * "id", and taps on the tip bar go to AccountSellClickListener.
 */
package com.dalsalor.game_component.ui.fragment.game_transaction

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.GameTransactionBinding
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.compat_component.mvp.ui.fragment.GameInfoPropFragment
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.utils.paging.bindPagingAdapter
import com.dalsalor.common_component.utils.paging.wrapWithPagingLoadStateFooter
import com.dalsalor.game_component.ui.fragment.game_transaction.adapter.GameTransactionAdapter
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * 游戏详情的“角色交易”页：该游戏在售的角色，提示栏点击进入账号出售
 */
class GameTransactionFragment : BaseFragment<GameTransactionFragmentViewModel, GameTransactionBinding>() {

    /**
     * 游戏ID；没有参数时为 -1
     */
    val gameIdLazy: Lazy<Int> = lazy { arguments?.getInt("key_game_id", -1) ?: -1 }

    /**
     * 详情 activity 的 ViewModel
     */
    val gameDetailViewModelLazy: Lazy<GameDetailViewModel> = lazy {
        // Scoped to the activity, so this fragment gets the same GameDetailViewModel instance as
        // its activity; the first access needs the fragment attached, because requireActivity
        // throws otherwise.
        ViewModelProvider(requireActivity())[GameDetailViewModel::class.java]
    }

    fun getBaseActivity(): Activity = getHostActivity()

    override fun getLayoutId(): Int = R.layout.fragment_game_transaction

    override fun getViewModelClass(): KClass<GameTransactionFragmentViewModel> = GameTransactionFragmentViewModel::class

    private val saleAdapter = GameTransactionAdapter()

    override fun initView() {
        dataBinding.tipText.setOnClickListener(AccountSellClickListener(dataBinding.tipText, this))
        saleAdapter.bindPagingAdapter(dataBinding.recyclerView, dataBinding.loadingView, dataBinding.refreshLayout)
        dataBinding.recyclerView.layoutManager = dataBinding.recyclerView.createVerticalLayoutManager()
        // The RecyclerView gets the wrapper that adds a load-state footer, not saleAdapter itself;
        // retry and submitData still go to saleAdapter.
        dataBinding.recyclerView.adapter = saleAdapter.wrapWithPagingLoadStateFooter()
        dataBinding.loadingView.retryAction = { saleAdapter.retry() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection restarts on each STARTED and stops below it; collectLatest cancels a
                // submitData still running when a newer PagingData arrives.
                viewModel.salePagingFlow.collectLatest(saleAdapter::submitData)
            }
        }
        viewModel.gameId.value = gameIdLazy.value
        // the game's props on sale, below the trade tip
        childFragmentManager.beginTransaction().replace(R.id.fl_game_prop, GameInfoPropFragment().apply {
            arguments = Bundle().apply { putInt("id", gameIdLazy.value) }
        }).commit()
    }

    companion object {
        fun newInstance(gameId: Int): GameTransactionFragment = GameTransactionFragment().apply {
            arguments = Bundle().apply { putInt("key_game_id", gameId) }
        }
    }
}
