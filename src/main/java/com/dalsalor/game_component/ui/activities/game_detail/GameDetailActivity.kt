/*
 * Shows the detail screen for one game. Routed arguments are injected into the @Autowired fields
 * first. A tabbed view pager is then built from GameDetailPagerAdapter, and a set of lazy helpers
 * each bind their own section of the shared dataBinding. After setup, initView subscribes to
 * view-model flows and app-wide bridge flows, passing each emission to the helper that owns that
 * section, and reloads data when the login state changes or when an open-server reservation for
 * this game arrives. On pause, game fields and stay duration are sent to GrowingIO as a
 * gameDetail_duration event.
 */
package com.dalsalor.game_component.ui.activities.game_detail

import android.view.WindowManager
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common_component.base.BaseActivity
import com.dalsalor.common_component.extension.collectAtLaunch
import com.dalsalor.common_component.extension.collectAtStarted
import com.dalsalor.common_component.manager.UserInfoManager
import com.dalsalor.common_component.utils.StayDurationHolder
import com.dalsalor.common_component.utils.bridge.DownloadTaskBridge
import com.dalsalor.common_component.utils.bridge.GameNotifyBridge
import com.dalsalor.common_component.utils.bridge.GlobalNotifyBridge
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.enums.GameDetailTab
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_detail.adapter.GameDetailPagerAdapter
import com.dalsalor.game_component.ui.activities.game_detail.float_popup.ApplyForFloatPopup
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailBannerBindingHelper
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailFooterBindingHelper
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailInfoBindingHelper
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailOpenServerBindingHelper
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailRechargeActivityBindingHelper
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailToolbarBindingHelper
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailTopicBindingHelper
import com.dalsalor.game_component.ui.activities.game_detail.helper.GameDetailWelfareBindingHelper
import app.binding.GameDetailBinding
import app.model.item.TitledItem
import config.AppConfig
import gamename.AdTracker
import tracking.DownloadTracker
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.growingio.android.sdk.collection.AbstractGrowingIO
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import org.json.JSONObject
import recharge_dialog.RechargePlatformDialog
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/game/detail")
class GameDetailActivity : BaseActivity<GameDetailViewModel, GameDetailBinding>(), TitledItem {
    /**
     * Stays -1 unless the route supplies gameId; pageAdapter and every gameId comparison below
     * read this value after injection.
     */
    @JvmField
    @Autowired(name = "gameId")
    var gameId = -1

    @JvmField
    @Autowired(name = "platformId")
    var platformId = -1

    /**
     * Defaults to the INFO tab's id when the route passes no tabId; GameDetailTab.fromId turns it
     * into the starting tab in initView.
     */
    @JvmField
    @Autowired(name = "tabId")
    var tabId = GameDetailTab.INFO.id

    @JvmField
    @Autowired(name = "gameSource")
    var gameSource: GameSource? = null

    private var exposureTracker: RechargePlatformDialog? = null
    private var downloadTracker: DownloadTracker? = null
    private var adTracker: AdTracker? = null

    /**
     * Each helper is created on first access against dataBinding, so none may be touched before
     * the binding exists; welfare and recharge-activity helpers are first created inside flow
     * collectors rather than in the bind block.
     */
    private val toolbarBindingHelper by lazy { GameDetailToolbarBindingHelper(dataBinding) }
    internal val bannerBindingHelper by lazy { GameDetailBannerBindingHelper(dataBinding) }
    private val gameInfoBindingHelper by lazy { GameDetailInfoBindingHelper(dataBinding) }
    private val welfareBindingHelper by lazy { GameDetailWelfareBindingHelper(dataBinding) }
    private val openServerBindingHelper by lazy { GameDetailOpenServerBindingHelper(dataBinding) }
    private val rechargeActivityBindingHelper by lazy { GameDetailRechargeActivityBindingHelper(dataBinding) }
    private val topicBindingHelper by lazy { GameDetailTopicBindingHelper(dataBinding) }
    private val footerBindingHelper by lazy { GameDetailFooterBindingHelper(dataBinding) }

    private val applyForFloatPopup by lazy { ApplyForFloatPopup(this) }
    val pageAdapter by lazy { GameDetailPagerAdapter(this, gameId) }

    /**
     * Reads whatever game detail the view model currently holds, so the title reflects the latest
     * loaded data rather than a value fixed at creation.
     */
    override val title: String
        get() = viewModel.gameDetail.value.realGamename

    override val count: Int
        get() = gameId

    override fun getLayoutId(): Int {
        return R.layout.activity_game_detail
    }

    override fun initStatusBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.navigationBarColorInt(-1)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.init()
    }

    override fun initView() {
        // 注入路由参数
        ARouter.getInstance()
        // Must run before anything reads gameId, tabId or gameSource, because the lazy adapter and
        // the tab lookup both depend on the injected values.
        ARouter.getInstance().inject(this)
        // FLAG_SECURE blocks screenshots and screen recording of this window whenever the app
        // config disallows screenshots.
        if (!AppConfig.allowScreenshot) window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        val selectTabPosition = pageAdapter.getSelectTabPosition(GameDetailTab.fromId(tabId))
        dataBinding.let { binding ->
            binding.viewPager.adapter = pageAdapter
            binding.viewPager.offscreenPageLimit = 1
            // The pager position is set before TabLayoutMediator attaches, so the tab strip opens
            // on the same page.
            binding.viewPager.currentItem = selectTabPosition
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = pageAdapter.getTabTitle(position)
            }.attach()
            binding.loadingView.retryAction = { viewModel.retryLoadData() }
            // 游戏资讯
            gameInfoBindingHelper.bind()
            // 顶部栏
            toolbarBindingHelper.bind()
            // 轮播图
            bannerBindingHelper.init()
            // 开服信息
            openServerBindingHelper.bind()
            // 专题
            topicBindingHelper.bind()
            // 底部
            footerBindingHelper.bind()
        }

        // Both divider updates run here as well as on topic-list emissions, because each divider
        // depends on the game detail and the topic list together.
        viewModel.gameDetail.collectAtStarted(this) {
            pageAdapter.setGameData(it)
            footerBindingHelper.updateUI()
            updateSpaceTopicDivider(this)
            updateHeaderBottomDivider(this)
        }
        // Reloads only when the reservation event is for this game's id; events for other games
        // are ignored.
        GameNotifyBridge.openServerReserveFlow.collectAtLaunch(this) {
            if (it.gameId == gameId) {
                viewModel.retryLoadData()
            }
        }
        viewModel.gameSubscribeFlow.collectAtStarted(this) {
            // The down-API popup UI is refreshed only when payStatus is 0; other values leave the
            // footer unchanged.
            if (it.payStatus == 0) {
                footerBindingHelper.updateDownApiPopupUI()
            }
        }
        viewModel.gameForwardFlow.collectAtStarted(this) {
            footerBindingHelper.onGameForward(it)
        }
        viewModel.zhYXSubscribeFlow.collectAtStarted(this) {
            bannerBindingHelper.updateCommentSubscribeUIByZhYXSubscribe(it)
        }
        viewModel.cancelCommentSubscribeFlow.collectAtStarted(this) {
            bannerBindingHelper.updateCommentSubscribeUI(it)
        }
        viewModel.topicList.collectAtStarted(this) {
            topicBindingHelper.setData(it)
            updateSpaceTopicDivider(this)
            updateHeaderBottomDivider(this)
        }
        viewModel.dsAppointmentFlow.collectAtStarted(this) {
            welfareBindingHelper.updateUI(it)
        }
        viewModel.adVideoLoadFlow.collectAtStarted(this) {
            rechargeActivityBindingHelper.updateUI(it)
        }
        viewModel.downloadRebateApiFlow.collectAtStarted(this) {
            footerBindingHelper.updateUI()
        }
        viewModel.gameReserveCountFlow.collectAtStarted(this) {
            // Combines the current game detail with the emitted reserve count, so the banner shows
            // both together.
            bannerBindingHelper.updateUI(viewModel.gameDetail.value, it)
        }
        DownloadTaskBridge.downloadTaskFlow.collectAtStarted(this) {
            footerBindingHelper.setupDownloadButton()
        }
        // collectDownloadState suspends inside lifecycleScope, which cancels it when the activity
        // is destroyed.
        lifecycleScope.launch {
            footerBindingHelper.collectDownloadState()
        }
        GameNotifyBridge.gameReserveFlow.collectAtLaunch(this) {
            // Reserves only when the broadcast's game id matches this screen's gameId, so a broadcast
            // for another detail page is ignored.
            if (it.second && it.first == gameId) {
                viewModel.reserveGame(gameId)
            }
        }
        // Any emission of the login state triggers a full reload, so per-user fields are fetched
        // again after login or logout.
        UserInfoManager.Holder.instance.loginState.collectAtLaunch(this) {
            viewModel.retryLoadData()
        }
        GlobalNotifyBridge.pageDetailShowHuoliFlow.collectAtStarted(this) {
            applyForFloatPopup.attach()
        }

        // Falls back to GameSource.default() when the route supplied no source, so the rebate
        // request always has a source.
        viewModel.autoRequestRebateApi(this@GameDetailActivity.gameId, this@GameDetailActivity.gameSource ?: GameSource.default())
    }

    override fun getViewModelClass(): KClass<GameDetailViewModel> {
        return GameDetailViewModel::class
    }

    override fun onPause() {
        super.onPause()
        // Values are gathered in a map first, then copied into JSON; a null value passed to
        // JSONObject.put removes that key instead of writing null.
        val record = mutableMapOf<String, Any?>()
        viewModel.gameDetail.value.let {
            record["gameClassify_ID"] = it.classifygameId
            record["gameClassify_name"] = it.realGamename
        }
        // Source fields are added only when a gameSource was routed in; otherwise the event
        // carries no source keys.
        gameSource?.let {
            record["superior_source"] = it.page
            record["source_detail"] = it.trackSource
        }
        record["duration_of_stay"] = StayDurationHolder.duration
        val growingIO = AbstractGrowingIO.getInstance()
        val jsonObject = JSONObject()
        for ((key, value) in record) {
            // Each put is wrapped on its own, so one value that JSONObject rejects is skipped
            // while the other keys are still sent.
            try {
                jsonObject.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        growingIO.track("gameDetail_duration", jsonObject)
    }

    companion object {
        private const val DEFAULT_TAB_POSITION = 0

        /**
         * Topics must be present and at least one of banner or open-server above them; e.g.
         * topics=2, banner empty, open servers=1 shows the divider, while topics=0 always hides
         * it.
         */
        fun updateSpaceTopicDivider(activity: GameDetailActivity) {
            val hasBanner = activity.viewModel.gameDetail.value.activityImg.isNotEmpty()
            val hasOpenServer = activity.viewModel.gameDetail.value.openServerInfoList.isNotEmpty()
            val isShowSpace = activity.viewModel.topicList.value.isNotEmpty() && (hasBanner || hasOpenServer)
            activity.dataBinding.layoutHeader.spaceTopicDivider.isGone = !isShowSpace
        }

        /**
         * Shown when any of banner, open-server list or topics is non-empty; with all three empty
         * the header bottom spacer is hidden.
         */
        fun updateHeaderBottomDivider(activity: GameDetailActivity) {
            val hasBanner = activity.viewModel.gameDetail.value.activityImg.isNotEmpty()
            val hasOpenServer = activity.viewModel.gameDetail.value.openServerInfoList.isNotEmpty()
            val isShowSpace = (hasBanner || hasOpenServer || activity.viewModel.topicList.value.isNotEmpty())
            activity.dataBinding.layoutHeader.spaceGameDetailHeaderBottom.isGone = !isShowSpace
        }
    }
}
