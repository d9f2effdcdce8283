/*
 * Shows paged data from the view model's userFollowList in a swipe-to-refresh RecyclerView, with
 * one lazily created adapter used for every step. bindPaging ties that adapter's loading and
 * errors to the loading view and refresh layout. The list reloads on each resume and on each login
 * state emission. Load errors go to onError, which either toasts the message or swaps the list for
 * the loading view's login prompt.
 */
package com.dalsalor.user_component.ui.fragment.user_game_followed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding2.FollowListBaseBinding
import app.decoration2.ListFooterSpacingDecoration
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.applySwipeRefreshColors
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.extension.resetLoadMoreState
import com.dalsalor.common_component.manager.UserInfoManager
import com.dalsalor.common_component.utils.paging.PagingLoadError
import com.dalsalor.common_component.utils.paging.bindPaging
import com.dalsalor.common_component.utils.paging.createConcatAdapter
import com.dalsalor.common_component.utils.showToastOnApp
import com.dalsalor.user_component.R
import com.dalsalor.user_component.ui.fragment.user_game_followed.adapter.UserGameFollowedAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UserGameFollowedFragment :
    BaseFragment<UserGameFollowedFragmentViewModel, FollowListBaseBinding>() {

    /**
     * Created once on first use, so bindPaging, the wrapping adapter, submitData and every refresh
     * call act on the same instance.
     */
    private val mAdapter by lazy {
        UserGameFollowedAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_game_followed
    }

    override fun getViewModelClass() = UserGameFollowedFragmentViewModel::class

    override fun initView() {
        dataBinding.refreshLayout.applySwipeRefreshColors()

        // Success makes the list visible again after onError may have hidden it, and every load
        // error goes through onError.
        bindPaging(
            adapter = getAdapter(),
            recyclerView = dataBinding.recyclerView,
            loadingView = dataBinding.loadingView,
            refreshLayout = dataBinding.refreshLayout,
            onDataSuccess = this::onFollowListDataSuccess,
            onLoadError = this::onError
        )
        dataBinding.recyclerView.apply {
            // The RecyclerView gets the wrapping adapter, not the list adapter, while data still
            // goes to the list adapter through getAdapter.
            val concatAdapter = createConcatAdapter(this@UserGameFollowedFragment.getAdapter())
            setAdapter(concatAdapter)
            layoutManager = createVerticalLayoutManager()
            itemAnimator = null
            addItemDecoration(ListFooterSpacingDecoration())
        }

        // Reload the list every time the fragment is resumed
        lifecycleScope.launch {
            // The block runs again each time the fragment reaches RESUMED and ends at once, so
            // each resume triggers exactly one refresh.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                getAdapter().refresh()
            }
        }

        // Each new PagingData replaces what the adapter shows.
        viewModel.userFollowList.observe(this) { pagingData ->
            getAdapter().submitData(lifecycle, pagingData)
        }

        // Reload the list whenever the login state changes
        lifecycleScope.launch {
            // collectLatest calls refresh once for every login state emission.
            UserInfoManager.Holder.instance.loginState.collectLatest {
                getAdapter().refresh()
            }
        }
    }

    fun getAdapter(): UserGameFollowedAdapter {
        return mAdapter
    }

    private fun onFollowListDataSuccess() {
        dataBinding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Code 1001 only switches to the login prompt, and every other code only shows a toast. The
     * result is false in every case.
     */
    private fun onError(pagingLoadError: PagingLoadError): Boolean {
        if (pagingLoadError.code != 1001) {
            showToastOnApp(pagingLoadError.message)
        }
        if (pagingLoadError.code == 1001) {
            dataBinding.recyclerView.visibility = View.GONE
            dataBinding.loadingView.showLogin()
            dataBinding.recyclerView.resetLoadMoreState()
        }
        return false
    }
}
