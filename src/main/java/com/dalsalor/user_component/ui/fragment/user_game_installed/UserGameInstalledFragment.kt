/*
 * Shows a paged list of the user's installed games and turns item actions into launches, gift
 * claims, removals and uninstalls. initView must run first: it injects compatProvider, binds the
 * paging adapter to the list, loading view and refresh layout, and wires the view model's gameList
 * into the adapter. The adapter callbacks, login changes and gift events all go through the shared
 * view model state, which holds the expanded welfare and gift id sets and receivedGifts. The list
 * reloads on each login-state emission, and gift status is recomputed when a gift arrives and on
 * every resume.
 */
package com.dalsalor.user_component.ui.fragment.user_game_installed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.dalsalor.buff.download.DownloadCenter
import com.dalsalor.buff.download.DownloadCompat
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.applySwipeRefreshColors
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.extension.isActivityUnavailable
import com.dalsalor.common_component.manager.UserInfoManager
import com.dalsalor.common_component.router.privider.RouteCompatProvider
import com.dalsalor.common_component.utils.H5GameLauncher
import com.dalsalor.common_component.utils.bridge.GiftNotifyBridge
import com.dalsalor.common_component.utils.paging.bindPagingAdapter
import com.dalsalor.common_component.utils.paging.createConcatAdapter
import com.dalsalor.common_component.widgets.SpacingItemDecoration
import com.dalsalor.data_component.bean.H5GameArgument
import com.dalsalor.data_component.bean.ReceiveGiftParams
import com.dalsalor.data_component.data.UserInstalledGameBean
import com.dalsalor.user_component.R
import com.dalsalor.user_component.ui.fragment.user_game_installed.adapter.UserInstalledGameAdapter
import app.binding2.ReservedListBaseBinding
import com.alibaba.android.arouter.launcher.ARouter
import navigator.GameNavigator
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UserGameInstalledFragment : BaseFragment<UserGameInstalledFragmentViewModel, ReservedListBaseBinding>() {

    /**
     * Set by ARouter.getInstance().inject(this) in initView, so it must not be read before that
     * call or when no provider is registered.
     */
    @Autowired
    lateinit var compatProvider: RouteCompatProvider
    companion object {
        const val defaultFlag = 0
    }

    @JvmField
    val gameAdapter = UserInstalledGameAdapter(
        onOpenGameAction = {
            if (!getHostActivity().isActivityUnavailable(false)) {
                // A non-empty gameDownUrl opens the game through the navigator's H5 path, with an
                // argument built from the bean; otherwise the launcher singleton receives the bean
                // directly.
                if (it.gameDownUrl.isNotEmpty()) {
                    GameNavigator.getInstance().openH5Game(getHostActivity(), H5GameArgument.formInstalledGame(it))
                } else {
                    H5GameLauncher.SingletonHolder.instance.run(getHostActivity(), it)
                }
            }
        },
        onOpenGameFileAction = {
            if (!getHostActivity().isActivityUnavailable(false)) {
                // removeGame runs before the task lookup below, and the uninstall only happens
                // when the task has a package name.
                removeGame(it)
                DownloadCenter.getInstance().getTask(it.platformId, it.pfgameId)?.let {
                    // Comparing with true turns a null packageName into false, so the !! below
                    // only sees non-null, non-empty names.
                    if (it.packageName?.isNotEmpty() == true) {
                        compatProvider.uninstallApp(it.packageName!!)
                    }
                }
            }
        },
        onDeleteAction = {
            removeGame(it)
        },
        onItemGiftAction = {
            GameNavigator.getGiftInstance().receiveGift(
                getHostActivity(),
                viewModel.viewModelScope,
                ReceiveGiftParams.generate(it)
            )
        },
        onGameExpandAction = { gameId, isExpand ->
            viewModel.apply {
                // The set is updated before changeGameExpandStatus(gameId), so that call reads the
                // new expanded state for this game.
                if (isExpand) {
                    expandedWelfareIds.add(gameId)
                } else {
                    expandedWelfareIds.remove(gameId)
                }
                changeGameExpandStatus(gameId)
            }
        },
        onGiftExpandAction = { gameId, isExpand ->
            viewModel.apply {
                // Gift expansion uses its own set, so one game id can be expanded in both sections
                // at once.
                if (isExpand) {
                    expandedGiftIds.add(gameId)
                } else {
                    expandedGiftIds.remove(gameId)
                }
                changeGameExpandStatus(gameId)
            }
        }
    )

    /**
     * Does nothing when the host activity is unavailable. The view model takes pfGameId before
     * platformId, while getTask takes platformId first.
     */
    fun removeGame(bean: UserInstalledGameBean) {
        if (getHostActivity().isActivityUnavailable(false)) {
            return
        }
        val viewModel = viewModel

        val platformId = bean.platformId
        val pfGameId = bean.pfgameId
        viewModel.removeGame(pfGameId, platformId)
        DownloadCenter.getInstance().getTask(bean.platformId, bean.pfgameId)?.let {
            DownloadCompat.removeDownloadTask(getHostActivity(), it)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_user_game_installed

    override fun getViewModelClass(): KClass<UserGameInstalledFragmentViewModel> = UserGameInstalledFragmentViewModel::class

    override fun initView() {
        ARouter.getInstance()
        // Must come before any adapter callback touches compatProvider.
        ARouter.getInstance().inject(this)
        dataBinding.refreshLayout.applySwipeRefreshColors()
        // Links the adapter's load states to the loading view and the swipe-refresh layout.
        gameAdapter.bindPagingAdapter(dataBinding.recyclerView, dataBinding.loadingView, dataBinding.refreshLayout)

        dataBinding.recyclerView.apply {
            layoutManager = createVerticalLayoutManager()
            adapter = createConcatAdapter(gameAdapter)
            addItemDecoration(SpacingItemDecoration(12.intDpToPx))
        }

        viewModel.apply {
            // 游戏列表
            gameList.observe(this@UserGameInstalledFragment) {
                // Each new paging value goes to the adapter and is tied to the fragment's
                // lifecycle.
                gameAdapter.submitData(lifecycle, it)
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Every login-state emission shows the refresh spinner and reloads the list from
                // the start.
                UserInfoManager.Holder.instance.loginState.collectLatest {
                    dataBinding.refreshLayout.isRefreshing = true
                    gameAdapter.refresh()
                }
            }

            lifecycleScope.launch {
                GiftNotifyBridge
                    .onGiftReceivedFlow.collectLatest {
                        // Keyed by giftId, so a repeated event for the same gift replaces the
                        // earlier entry before the status is recomputed.
                        receivedGifts[it.giftId] = it
                        updateGameGiftStatus()
                    }
            }

            lifecycleScope.launch {
                // The block runs again each time the fragment reaches RESUMED, so gift status is
                // recomputed on every return to this screen.
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    updateGameGiftStatus()
                }
            }
        }
    }
}
