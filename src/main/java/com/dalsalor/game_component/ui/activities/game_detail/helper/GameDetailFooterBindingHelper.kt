/*
 * Runs the game detail footer: bind wires the reserve, download, recharge and follow buttons to
 * the activity's view model, updateUI picks the online or offline button set from the current
 * detail, and collectDownloadState relabels the download button as this game's download task
 * changes. updateDownApiPopupUI and onGameForward act on platform lists the view model has already
 * loaded. Each view-model lookup goes through the binding's context at call time, so these calls
 * do nothing when that context is not a GameDetailActivity.
 */
package com.dalsalor.game_component.ui.activities.game_detail.helper

import android.view.View
import app.binding.GameDetailBinding
import app.binding.GameDetailFooterBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.buff.download.DownloadCenter
import com.dalsalor.common_component.extension.checkLogin
import com.dalsalor.common_component.router.privider.RouteCompatProvider
import com.dalsalor.common_component.utils.bridge.DownloadTaskBridge
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.bean.H5GameArgument
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.data_component.entity.DownloadTaskEntity
import com.dalsalor.game_component.ui.dialog.download.adapter.DownloadTaskClickListener
import com.dalsalor.game_component.R
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailActivity
import com.dalsalor.game_component.ui.activities.game_detail.GameDetailViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import recharge_dialog.RechargePlatformDialog

/**
 * 游戏详情底部栏：关注、充值、下载与预约
 */
class GameDetailFooterBindingHelper(private val dataBinding: GameDetailBinding) {

    val footerBinding: GameDetailFooterBinding
        get() = dataBinding.footer

    /**
     * Null when the root view's context is not a GameDetailActivity; callers then skip their work.
     */
    private val gameDetailActivity: GameDetailActivity?
        get() = dataBinding.root.context as? GameDetailActivity

    fun viewModel(): GameDetailViewModel? = gameDetailActivity?.viewModel

    /**
     * 最近一次显示的详情
     */
    var bean: GameDetailBean? = null

    /**
     * Set from the activity only in bind; it stays null before that, or when no GameDetailActivity
     * hosts the binding.
     */
    val gameSource = MutableStateFlow<GameSource?>(null)

    fun bind() {
        gameSource.value = gameDetailActivity?.gameSource
        // Listeners look up viewModel() on each click, not once here, so they use whatever view
        // model the activity has at that moment.
        footerBinding.tvOrderGame.setOnClickListener {
            // 未登录时先去登录
            if (!it.context.checkLogin(false)) viewModel()?.appointment()
        }
        footerBinding.tvDownload.setOnClickListener { viewModel()?.onDownloadClicked() }
        footerBinding.tvRecharge.setOnClickListener {
            if (!it.context.checkLogin(false)) viewModel()?.onRechargeClicked()
        }
        footerBinding.groupFollow.setOnClickListener {
            if (!it.context.checkLogin(false)) viewModel()?.followGame()
        }
    }

    /**
     * Online: follow and normal buttons need a download platform, else tvNotGame shows.
     * Offline: only the reserve button shows.
     */
    fun updateUI() {
        // Returns with the footer untouched when there is no view model or no loaded detail;
        // otherwise the detail is remembered in bean.
        val detail = viewModel()?.gameDetail?.value ?: return
        bean = detail
        with(footerBinding) {
            if (detail.isOnline) {
                tvOrderGame.visibility = View.GONE
                // hasDownloadPlatform alone decides the online layout: true shows the follow and
                // normal buttons and hides tvNotGame, false does the reverse.
                tvNotGame.visibility = if (detail.hasDownloadPlatform) View.GONE else View.VISIBLE
                groupFollow.visibility = if (detail.hasDownloadPlatform) View.VISIBLE else View.GONE
                groupNormalButton.visibility = if (detail.hasDownloadPlatform) View.VISIBLE else View.GONE
                // Only haveFollowClassify == 1 counts as followed; 0 or any other value shows the
                // not-followed icon and text.
                updateFollowUI(detail.haveFollowClassify == 1)
            } else {
                tvOrderGame.visibility = View.VISIBLE
                groupFollow.visibility = View.GONE
                tvNotGame.visibility = View.GONE
                groupNormalButton.visibility = View.GONE
                tvOrderGame.text = if (detail.isReserved) "已预约" else "预约"
                tvOrderGame.isSelected = detail.isReserved
                // Once reserved the button is disabled, so the reservation cannot be sent twice.
                tvOrderGame.isEnabled = !detail.isReserved
            }
        }
    }

    fun updateFollowUI(followed: Boolean) {
        footerBinding.gameFollowIcon.setImageResource(if (followed) R.drawable.ic_game_followed else R.drawable.ic_game_follow)
        footerBinding.gameFollowText.text = if (followed) "已关注" else "关注"
    }

    /**
     * 充值平台加载后弹出平台选择
     */
    fun updateDownApiPopupUI() {
        val activity = gameDetailActivity ?: return
        val platforms = activity.viewModel.rechargePlatforms.value
        // An empty platform list shows no dialog.
        if (platforms.isEmpty()) return
        RechargePlatformDialog(activity, platforms, activity.viewModel.gameDetail.value.gameicon).show()
    }

    /**
     * 下载平台加载后开始游戏：H5 游戏直接打开，其他游戏按第一个平台的下载任务处理（下载、暂停、安装…）
     */
    fun onGameForward(detail: GameDetailBean) {
        val activity = gameDetailActivity ?: return
        // Only the first download platform is used; with none, neither the H5 path nor the
        // download path runs.
        val platform = activity.viewModel.downloadPlatforms.value.firstOrNull() ?: return
        if (detail.isH5Game == 1) {
            val argument = H5GameArgument.formPlatformBean(platform, detail.gameicon)
            ARouter.getInstance().navigation(RouteCompatProvider::class.java)?.openH5Game(activity, argument)
        } else {
            // Reuses the download center's task for this platform id and platform game id; when
            // none exists, a new entity is filled from the platform's address, type and names.
            val task = DownloadCenter.getInstance().getTask(platform.platformId, platform.pfgameId) ?: DownloadTaskEntity().apply {
                url = platform.gameDownUrl
                setGame(platform.gameType)
                pfgamename = platform.pfgamename
                gamename = platform.pfgamename
                pfGameId = platform.pfgameId
                platformId = platform.platformId
            }
            // The detail's icon, id and names are set on the entity handed to the click listener,
            // which gets tvDownload as the clicked view.
            val entity = task.copy().apply {
                icon = detail.gameicon
                classifygameId = detail.classifygameId
                realGamename = detail.realGamename
                suffixGamename = detail.suffixGamename
            }
            DownloadTaskClickListener(entity, DownloadTaskClickListener.DETAIL_TYPE).onClick(footerBinding.tvDownload)
        }
    }

    /**
     * 下载按钮的文字跟随本游戏的下载任务
     */
    fun setupDownloadButton() {
        // Examples: no task yet (null) gives 下载, status 2 gives 安装, 7 gives 继续, and any status not
        // listed, such as 1, gives 下载中.
        footerBinding.tvDownload.text = when (downloadStatus) {
            null, 0, 4, 12 -> "下载"
            2 -> "安装"
            3 -> "打开"
            7 -> "继续"
            5, 14, 15 -> "重试"
            else -> "下载中"
        }
    }

    /** 本游戏下载任务的状态，还没有任务时为 null */
    private var downloadStatus: Int? = null

    /**
     * 收集下载任务变化，直到页面销毁
     */
    suspend fun collectDownloadState() {
        // collect only ends when the calling coroutine is cancelled; tasks for other games are
        // skipped by matching classifygameId against the view model's gameId.
        DownloadTaskBridge.downloadTaskFlow.collect { task ->
            if (task.classifygameId == viewModel()?.gameId) {
                downloadStatus = task.status
                setupDownloadButton()
            }
        }
    }

    companion object {
        /**
         * A footer click handed on by the shared click listener: the same actions as the
         * footer's own listeners, chosen by the clicked view.
         */
        @JvmStatic
        fun handleFooterClick(helper: GameDetailFooterBindingHelper, v: View) {
            val footer = helper.footerBinding
            // Views are matched against the footer's own views; any other view is ignored.
            when (v) {
                footer.tvOrderGame -> if (!v.context.checkLogin(false)) helper.viewModel()?.appointment()
                footer.tvDownload -> helper.viewModel()?.onDownloadClicked()
                footer.tvRecharge -> if (!v.context.checkLogin(false)) helper.viewModel()?.onRechargeClicked()
                footer.groupFollow -> if (!v.context.checkLogin(false)) helper.viewModel()?.followGame()
            }
        }
    }
}
