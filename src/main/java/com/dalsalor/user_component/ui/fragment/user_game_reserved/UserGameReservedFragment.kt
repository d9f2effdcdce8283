/*
 * Shows a paged list of reserved games: the view model's dataLiveData supplies pages, the adapter
 * renders them, and bindPagingAdapter routes each load's outcome to onGameListDataSuccess or
 * onError. The list reloads on every return to RESUMED and on every login-state emission. Error
 * code 1001 swaps the list for the login view until a later load succeeds.
 */
package com.dalsalor.user_component.ui.fragment.user_game_reserved

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.applySwipeRefreshColors
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.extension.resetLoadMoreState
import com.dalsalor.common_component.manager.UserInfoManager
import com.dalsalor.common_component.utils.paging.PagingLoadError
import com.dalsalor.common_component.utils.paging.bindPagingAdapter
import com.dalsalor.common_component.utils.paging.withLoadMore
import com.dalsalor.common_component.utils.showToastOnApp
import com.dalsalor.user_component.R
import com.dalsalor.user_component.ui.fragment.user_game_reserved.adapter.UserGameReservedAdapter
import app.binding2.GiftListBaseBinding
import app.decoration2.ListFooterSpacingDecoration
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UserGameReservedFragment : BaseFragment<UserGameReservedFragmentViewModel, GiftListBaseBinding>() {

    /**
     * Created on first use and shared by the binding, the load-more wrapper, the page submissions
     * and both refresh triggers.
     */
    private val mAdapter: UserGameReservedAdapter by lazy { UserGameReservedAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_user_game_reserved

    override fun getViewModelClass(): KClass<UserGameReservedFragmentViewModel> = UserGameReservedFragmentViewModel::class

    override fun initView() {
        dataBinding.refreshLayout.applySwipeRefreshColors()
        mAdapter.bindPagingAdapter(
            recyclerView = dataBinding.recyclerView,
            loadingView = dataBinding.loadingView,
            refreshLayout = dataBinding.refreshLayout,
            onSuccess = ::onGameListDataSuccess,
            onError = ::onError
        )
        dataBinding.recyclerView.layoutManager = dataBinding.recyclerView.createVerticalLayoutManager()
        // The RecyclerView holds the load-more wrapper, not mAdapter itself; pages still go
        // through mAdapter.submitData.
        dataBinding.recyclerView.adapter = mAdapter.withLoadMore()
        dataBinding.recyclerView.itemAnimator = null
        dataBinding.recyclerView.addItemDecoration(ListFooterSpacingDecoration())
        lifecycleScope.launch {
            // The block runs again each time the fragment reaches RESUMED, so coming back to the
            // screen reloads the list.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mAdapter.refreshData()
            }
        }
        viewModel.dataLiveData.observe(this) {
            // Uses the fragment's lifecycle, so page submission stops when the fragment is
            // destroyed.
            mAdapter.submitData(lifecycle, it)
        }
        lifecycleScope.launch {
            // collectLatest refreshes once per login-state value, so logging in or out reloads the
            // list.
            UserInfoManager.Holder.instance.loginState.collectLatest {
                mAdapter.refreshData()
            }
        }
    }

    /**
     * Makes the list visible again after code 1001 has hidden it.
     */
    private fun onGameListDataSuccess() {
        dataBinding.recyclerView.isVisible = true
    }

    /**
     * Only code 1001 hides the list and resets load-more; every other code only shows a toast.
     */
    private fun onError(it: PagingLoadError): Boolean {
        if (it.code != 1001) {  // 过滤未登录状态的异常
            it.message.showToastOnApp()
        }
        if (it.code == 1001) {
            dataBinding.recyclerView.isVisible = false
            dataBinding.loadingView.showLogin()
            dataBinding.recyclerView.resetLoadMoreState()
        }
        return false
    }
}
