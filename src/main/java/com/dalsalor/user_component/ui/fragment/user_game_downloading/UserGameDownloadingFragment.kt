/*
 * Shows the user's in-progress game downloads in a swipe-refreshable list and lets the user remove
 * one. initView connects the RecyclerView to an adapter that shares downloadingList with the
 * fragment. It then collects view model flows: the game list is diffed into that shared list, the
 * refresh and loading flows drive the indicators, and cancellations send a REMOVE broadcast and
 * show a toast. Refreshes are requested on every resume, on login-state emissions and on
 * download-bridge emissions. The adapter calls onGameRemove, which cancels the download before
 * reporting and removing the item through the view model.
 */
package com.dalsalor.user_component.ui.fragment.user_game_downloading

import app.user.download.DownloadTaskAdapter
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import com.dalsalor.buff.download.DownloadCenter
import com.dalsalor.buff.download.YPDownLoadManager
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.applySwipeRefreshColors
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.manager.UserInfoManager
import com.dalsalor.common_component.receiver.GameDownloadReceiver
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.common_component.utils.bridge.DownloadTaskBridge
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.dalsalor.data_component.enums.DownloadTaskAction
import com.dalsalor.user_component.R
import app.binding2.ListLoadingRefreshBinding
import com.dalsalor.common_component.widgets.SpacingItemDecoration
import com.dalsalor.common_component.extension.intDpToPx
import app.download.adapter.DownloadTaskDiffCallback
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UserGameDownloadingFragment : BaseFragment<UserGameDownloadingFragmentViewModel, ListLoadingRefreshBinding>() {
    /**
     * The adapter holds this same list by reference, so it may only change together with a
     * dispatched diff, as the gameList collector does.
     */
    private val downloadingList: ArrayList<DownloadTaskEntity> = arrayListOf()
    private val mAdapter = DownloadTaskAdapter(downloadingList, ::onGameRemove)

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_game_downloading
    }

    override fun getViewModelClass(): KClass<UserGameDownloadingFragmentViewModel> {
        return UserGameDownloadingFragmentViewModel::class
    }

    override fun initView() {
        dataBinding.recyclerView.apply {
            layoutManager = createVerticalLayoutManager(this)
            adapter = mAdapter
            // Without an item animator, updates dispatched from DiffUtil are applied without
            // animation.
            itemAnimator = null
            addItemDecoration(SpacingItemDecoration(12.intDpToPx))
        }
        dataBinding.refreshLayout.applySwipeRefreshColors()
        dataBinding.refreshLayout.setOnRefreshListener { viewModel.refresh() }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.gameList.collectLatest {
                    // The diff must be computed before the list is cleared. Computed after the
                    // replacement, it would compare the new items against themselves, find no
                    // changes, and leave the adapter out of date.
                    val diffResult = DiffUtil.calculateDiff(DownloadTaskDiffCallback(downloadingList, it))
                    downloadingList.clear()
                    downloadingList.addAll(it)
                    diffResult.dispatchUpdatesTo(mAdapter)

                    // An empty list hides the RecyclerView and shows the loading view instead,
                    // which displays whatever loadingStatus last set.
                    dataBinding.recyclerView.isVisible = it.isNotEmpty()
                    dataBinding.loadingView.isVisible = it.isEmpty()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.refreshing.collectLatest {
                    // Any emission stops the spinner, whatever value it carries.
                    dataBinding.refreshLayout.isRefreshing = false
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadingStatus.collectLatest {
                    dataBinding.loadingView.setLoadStatusType(it)
                }
            }
        }
        lifecycleScope.launch {
            // This block is re-entered each time the fragment reaches RESUMED, so returning to the
            // screen always triggers a refresh.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.refresh()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.downloadCanceled.collectLatest {
                    // Each emitted cancellation is broadcast as a REMOVE task update before the
                    // toast is shown.
                    GameDownloadReceiver.DownloadBroadcastSender.sendTaskUpdate(requireContext(), DownloadTaskAction.REMOVE, it)
                    ToastUtils.showToastOnApp("移除成功")
                }
            }
        }
        lifecycleScope.launch {
            // This collector is not wrapped in repeatOnLifecycle, so it also refreshes while the
            // fragment is stopped, for as long as lifecycleScope lives.
            UserInfoManager.Holder.instance.loginState.collectLatest {
                viewModel.refresh()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                DownloadTaskBridge.downloadTaskFlow.collectLatest {
                    viewModel.refresh()
                }
            }
        }
    }

    fun onGameRemove(downloadTaskEntity: DownloadTaskEntity) {
        // If no task matches this platformId and pfGameId, nothing happens: no cancel, no report
        // and no removal.
        val task = DownloadCenter.getInstance().getTask(downloadTaskEntity.platformId, downloadTaskEntity.pfGameId)
        task?.also { downloadTask ->
            val manager = YPDownLoadManager.getInstance(AppParamsUtils.getApplication())
            // The download is cancelled only if the manager still knows the URL, but its listener
            // is detached either way.
            if (manager.isExistTask(downloadTask.url)) {
                manager.cancel(downloadTask.url)
            }
            manager.cancelListener(downloadTask.url)
            // reason reported for the removal, derived from the task status
            val reasonId = when (downloadTask.status) {
                // For example, status 2 gives reason 4, and any unlisted status such as 5 falls
                // through to 3.
                1 -> 1
                2 -> 4
                7 -> 2
                else -> 3
            }
            // The report uses the live task, while the view model removal uses the list entity.
            viewModel.reportGameRemove(downloadTask, reasonId)
            viewModel.onGameRemove(downloadTaskEntity)
        }
    }

}
