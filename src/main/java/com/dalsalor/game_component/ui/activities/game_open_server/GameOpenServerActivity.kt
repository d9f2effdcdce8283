/*
 * Shows a game's server-opening schedule in a pull-to-refresh list and lets the user change the
 * reservation status of an entry. Routing injects gameId and gameName, then initView wires
 * refresh, retry and item clicks to the view model. It collects three view-model flows (list,
 * refresh end and loading state) while the screen is started. Every load passes the injected
 * gameId through loadOpenServerList, and an exposure event is tracked at the end of setup.
 */
package com.dalsalor.game_component.ui.activities.game_open_server

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.base.BaseActivity
import com.dalsalor.common_component.extension.applySwipeRefreshColors
import com.dalsalor.common_component.extension.createVerticalLayoutManager
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.common_component.widgets.SpacingItemDecoration
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_open_server.adapter.GameOpenServerAdapter
import com.growingio.android.sdk.collection.AbstractGrowingIO
import app.binding.GameOpenServerBaseBinding
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject

@Route(path = "/game/open_server")
class GameOpenServerActivity : BaseActivity<GameOpenServerViewModel,GameOpenServerBaseBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_new_game_open_server

    /**
     * Stays -1 when the route supplies no gameId, and that -1 is then what gets requested.
     */
    @Autowired(name = "gameId")
    @JvmField
    var gameId: Int = -1

    @Autowired(name = "gameName")
    @JvmField
    var gameName: String? = null

    override fun getViewModelClass(): KClass<GameOpenServerViewModel> = GameOpenServerViewModel::class

    private val mAdapter by lazy { GameOpenServerAdapter() }

    override fun initView() {
        // Must run before loadOpenServerList below, or the request would use the default gameId.
        ARouter.getInstance().inject(this)
        title = "开服表"
        dataBinding.refreshLayout.applySwipeRefreshColors()
        dataBinding.refreshLayout.setOnRefreshListener(::loadOpenServerList)
        dataBinding.loadingView.retryAction = ::loadOpenServerList
        dataBinding.serverList.apply {
            adapter = mAdapter
            layoutManager = createVerticalLayoutManager(this)
            addItemDecoration(SpacingItemDecoration(12.intDpToPx, 12.intDpToPx))
        }
        // Only reserveBtn values 0 or 1 reach the view model; any other value just shows a toast.
        mAdapter.itemClickListener = {
            if (it.reserveBtn !in 0..1) ToastUtils.showToastOnApp("暂时无法设置")
            else viewModel.setOpenServerReserveStatus(it)
        }
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the UI is never updated
            // while hidden.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.openServerList.collectLatest {
                    mAdapter.submitList(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.swipeStatus.collectLatest {
                    // The emitted value is ignored; any emission only ends the pull-to-refresh
                    // spinner.
                    dataBinding.refreshLayout.isRefreshing = false
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.loadingViewStatus.collectLatest {
                    dataBinding.loadingView.setLoadStatusType(it)
                }
            }
        }
        loadOpenServerList()
        // Exposure event carrying the game's id and name
        val eventMap = mapOf(
            "gameClassify_ID" to gameId,
            "gameClassify_name" to gameName
        )
        AbstractGrowingIO.getInstance().track("detail_OpenServiceDetail_exposure", JSONObject().apply {
            eventMap.forEach { (key, value) ->
                try {
                    put(key, value)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
    /**
     * Shared by initial load, swipe refresh and the loading view's retry action.
     */
    fun loadOpenServerList(){
        viewModel.getNewOpenServer(gameId)
    }
}
