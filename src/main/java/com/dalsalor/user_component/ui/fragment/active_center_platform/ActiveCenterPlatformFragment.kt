/*
 * Shows a paged list of platform activities in a swipe-to-refresh RecyclerView and lets the user
 * book one. Paging data from the view model goes to the adapter, which is wired to the loading
 * view and refresh layout and followed by a load-more footer. Booking clicks go to the view model,
 * and its success events open a message dialog. Each login-state emission reloads the list. Both
 * collectors run only while the fragment is at least STARTED.
 */
package com.dalsalor.user_component.ui.fragment.active_center_platform

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.dialog.MessageTipDialog
import com.dalsalor.common_component.extension.applySwipeRefreshColors
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.manager.UserInfoManager
import com.dalsalor.common_component.utils.paging.concatWithLoadMore
import com.dalsalor.common_component.utils.paging.setupPaging
import com.dalsalor.common_component.widgets.SpacingItemDecoration
import com.dalsalor.common_component.widgets.load_more.PagingLoadMoreAdapter
import com.dalsalor.user_component.R
import com.dalsalor.user_component.ui.fragment.active_center_platform.adapter.PlatformActiveAdapter
import app.binding2.AbstractListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ActiveCenterPlatformFragment :
    BaseFragment<ActiveCenterPlatformViewModel, AbstractListBinding>() {

    /**
     * Lazy, so paging setup, the combined adapter, the click handler and submitData all share this
     * one instance.
     */
    private val mAdapter: PlatformActiveAdapter by lazy { PlatformActiveAdapter() }

    override fun getViewModelClass() = ActiveCenterPlatformViewModel::class

    override fun getLayoutId(): Int
        = R.layout.fragment_active_center_platform

    override fun initView() {
        dataBinding.refreshLayout.applySwipeRefreshColors()
        /**
         * 适配分页
         */
        mAdapter.setupPaging(
            dataBinding.recyclerView,
            dataBinding.loadingView,
            dataBinding.refreshLayout
        )


        /**
         * 活动列表
         */
        dataBinding.recyclerView.apply {
            // The RecyclerView gets the combined adapter, with the footer built from mAdapter,
            // rather than mAdapter itself.
            adapter = mAdapter.concatWithLoadMore(PagingLoadMoreAdapter(mAdapter))
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                SpacingItemDecoration(startSpacing = 12.intDpToPx, spacing = 12.intDpToPx)
            )
            // With no item animator, item updates are drawn without change animations.
            itemAnimator = null
        }

        /**
         * 预约
         */
        mAdapter.onAppointClick = {
            when (it.activityState) {
                // Only an activityState of 1 sends a booking request; clicks in any other state do
                // nothing.
                1 -> viewModel.appointActive(it)

                else -> Unit
            }
        }

        /**
         * 平台活动
         */
        viewModel.pagingData.observe(this) { data ->
            mAdapter.submitData(lifecycle, data)
        }

        /**
         * 预约成功
         */
        lifecycleScope.launch {
            // The collection is cancelled when the fragment drops below STARTED and restarts when
            // it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.appointSuccess.collectLatest {
                    val context = requireContext()
                    val builder = MessageTipDialog.Builder(context)
                        .apply { message = "\u9884\u7ea6\u6210\u529f\uff0c\u5f00\u59cb\u540e\u4f1a\u63d0\u9192\u60a8\u5594\uff01" }
                    MessageTipDialog(context, builder).show()
                }
            }
        }

        /**
         * 监听登录状态：刷新列表
         */
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                UserInfoManager.Holder.instance.loginState.collectLatest {
                    // The spinner is set by hand before refresh() so a reload caused by login
                    // looks like a pull-to-refresh.
                    dataBinding.refreshLayout.isRefreshing = true
                    mAdapter.refresh()
                }
            }
        }
    }
}
