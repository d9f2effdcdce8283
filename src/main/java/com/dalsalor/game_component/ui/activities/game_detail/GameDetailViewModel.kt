/*
 * Loads and holds one game's detail-page state. autoRequestRebateApi records the id and source.
 * Then retryLoadData fetches the detail and, only after that succeeds, the topic list and welfare
 * counts, all in the same coroutine. StateFlows hold current values, and SharedFlows carry one-off
 * events. gameDetail, gameData and gameDetailState are three names for one flow, and every change
 * to it goes through _gameData. User-triggered requests toast the answer's message on failure,
 * while the topic and welfare loads fail silently.
 */
package com.dalsalor.game_component.ui.activities.game_detail

import androidx.lifecycle.viewModelScope
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.manager.UserInfoManager
import com.dalsalor.common_component.network.repository.GameDetailRepository
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.common_component.utils.bridge.GameNotifyBridge
import com.dalsalor.common_component.widgets.LoadingView
import com.dalsalor.data_component.bean.GameSource
import com.dalsalor.data_component.data.GameDetailBean
import com.dalsalor.data_component.data.GameDetailWelfareNumBean
import com.dalsalor.data_component.data.GameDownloadPlatformBean
import com.dalsalor.data_component.data.GameOpenServerBean
import com.dalsalor.data_component.data.GameRechargePlatformBean
import com.dalsalor.data_component.data.GameTopicBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 游戏详情页数据：详情、专题、预约；详情页的各个 Fragment 通过 activity 取到同一个实例
 */
class GameDetailViewModel : BaseViewModel() {

    /**
     * Stays -1 until autoRequestRebateApi sets it.
     */
    var gameId = -1
        private set

    /**
     * Unlike gameId, this has a public setter. Its value goes into every detail request, and it is
     * -1 if never set.
     */
    var platformId = -1

    var gameSource: GameSource = GameSource.default()
        private set

    /**
     * Internal rather than private, so other code in the module can replace the detail directly.
     */
    internal val _gameData = MutableStateFlow(GameDetailBean())

    /**
     * 游戏详情；加载完成前是一个空的 [GameDetailBean]
     */
    val gameDetail: StateFlow<GameDetailBean> = _gameData
    /**
     * These are the same flow as gameDetail under other names, so collectors of any of the three
     * see identical values.
     */
    val gameData: StateFlow<GameDetailBean> = _gameData
    val gameDetailState: StateFlow<GameDetailBean> = _gameData

    private val _topicList = MutableStateFlow<List<GameTopicBean>>(emptyList())
    val topicList: StateFlow<List<GameTopicBean>> = _topicList

    /**
     * 头部轮播的内容（视频与截图）；为空时标题栏不随滑动渐变
     */
    private val _activityList = MutableStateFlow<List<String>>(emptyList())
    val activityList: StateFlow<List<String>> = _activityList

    /**
     * 页面加载状态
     */
    private val _status = MutableStateFlow(LoadingView.StatusType.LOADING)
    /**
     * Starts as LOADING, so the full-page loader shows before the first answer.
     */
    val status: StateFlow<LoadingView.StatusType> = _status

    /**
     * 选中的开服信息（开服时间点击）
     */
    private val _openServers = MutableStateFlow<GameDetailBean.OpenServerInfoList?>(null)
    val openServers: StateFlow<GameDetailBean.OpenServerInfoList?> = _openServers

    /** 礼包、代金券与福利数量（每次详情加载后） */
    private val _dsAppointmentFlow = MutableSharedFlow<GameDetailWelfareNumBean>(replay = 1)
    /**
     * replay = 1 keeps the last counts, so a collector that starts after the load still gets them.
     * Flows without replay drop any emission made while nothing collects.
     */
    val dsAppointmentFlow: SharedFlow<GameDetailWelfareNumBean> = _dsAppointmentFlow

    /** 可下载的平台（点击下载时加载） */
    private val _downloadPlatforms = MutableStateFlow<List<GameDownloadPlatformBean>>(emptyList())
    val downloadPlatforms: StateFlow<List<GameDownloadPlatformBean>> = _downloadPlatforms

    /** 可充值的平台（点击充值时加载） */
    private val _rechargePlatforms = MutableStateFlow<List<GameRechargePlatformBean>>(emptyList())
    val rechargePlatforms: StateFlow<List<GameRechargePlatformBean>> = _rechargePlatforms

    /** 详情加载或预约后的上线状态 */
    private val _gameReserveCountFlow = MutableSharedFlow<Int>()
    val gameReserveCountFlow: SharedFlow<Int> = _gameReserveCountFlow

    /** 充值活动图（详情加载后） */
    private val _adVideoLoadFlow = MutableSharedFlow<String>(replay = 1)
    val adVideoLoadFlow: SharedFlow<String> = _adVideoLoadFlow

    /** 详情每次加载完成 */
    private val _downloadRebateApiFlow = MutableSharedFlow<GameDetailBean>()
    val downloadRebateApiFlow: SharedFlow<GameDetailBean> = _downloadRebateApiFlow

    /** 点击下载，平台加载后：发出当前详情 */
    private val _gameForwardFlow = MutableSharedFlow<GameDetailBean>()
    val gameForwardFlow: SharedFlow<GameDetailBean> = _gameForwardFlow

    /** 点击充值，平台加载后：发出当前详情 */
    private val _gameSubscribeFlow = MutableSharedFlow<GameDetailBean>()
    val gameSubscribeFlow: SharedFlow<GameDetailBean> = _gameSubscribeFlow

    /** 关注成功：true */
    private val _zhYXSubscribeFlow = MutableSharedFlow<Boolean>()
    val zhYXSubscribeFlow: SharedFlow<Boolean> = _zhYXSubscribeFlow

    /** 取消关注成功：false */
    private val _cancelCommentSubscribeFlow = MutableSharedFlow<Boolean>()
    val cancelCommentSubscribeFlow: SharedFlow<Boolean> = _cancelCommentSubscribeFlow

    /**
     * Read from UserInfoManager on each access, so it reflects a login made after this view model
     * was created.
     */
    val isLogin: Boolean
        get() = UserInfoManager.Holder.instance.isLogin()

    /**
     * 页面入口：记下游戏与来源后加载详情
     */
    fun autoRequestRebateApi(gameId: Int, gameSource: GameSource) {
        this.gameId = gameId
        this.gameSource = gameSource
        retryLoadData()
    }

    /**
     * 重新加载详情与专题
     */
    fun retryLoadData() {
        // Before autoRequestRebateApi, the id is -1 and no request is made.
        if (gameId < 0) return
        viewModelScope.launch {
            // classifygameId 0 marks the empty placeholder. Only then does the full-page loader
            // show, so a reload over shown data stays quiet.
            if (_gameData.value.classifygameId == 0) _status.value = LoadingView.StatusType.LOADING
            val model = GameDetailRepository.getGameDetail(gameId, platformId)
            val data = model.data
            // An answer with no data counts as a failure even when its code is 0.
            if (model.isFail() || data == null) {
                // 已有详情时只提示，没有时显示错误页
                if (_gameData.value.classifygameId == 0) _status.value = LoadingView.StatusType.ERROR
                ToastUtils.showToastOnApp(model.message)
                return@launch
            }
            // The detail is set before the events below, so a collector reading gameDetail.value
            // already sees the new data.
            _gameData.value = data
            // For a video V and imgList [a, b], the list is [V, a, b]. An empty video gives just
            // [a, b].
            _activityList.value = (listOf(data.video).filter { it.isNotEmpty() } + data.imgList)
            _status.value = LoadingView.StatusType.HIDE
            // These emits can suspend while collectors are busy, which delays the topic and
            // welfare loads that follow in this coroutine.
            _adVideoLoadFlow.emit(data.activityImg)
            _downloadRebateApiFlow.emit(data)
            _gameReserveCountFlow.emit(data.onLineStatus)
            // If either load fails, the topics or counts shown before stay in place.
            loadTopicList()
            loadTopWelfare()
        }
    }

    fun reload() = retryLoadData()

    private suspend fun loadTopicList() {
        val model = GameDetailRepository.getGameTopicList(gameId)
        val list = model.data
        if (model.isFail() || list == null) return
        // 只有一个专题时按大图显示
        list.forEach { it.singleItem = list.size == 1 }
        _topicList.value = list
    }

    private suspend fun loadTopWelfare() {
        val model = GameDetailRepository.getGameTopWelfare(gameId)
        val data = model.data
        if (model.isFail() || data == null) return
        _dsAppointmentFlow.emit(data)
    }

    /**
     * 预约游戏；成功后详情的上线状态改为已预约
     */
    fun reserveGame(gameId: Int) {
        viewModelScope.launch {
            val result = GameDetailRepository.reserveGame(gameId)
            if (result.isFail()) {
                ToastUtils.showToastOnApp(result.message)
                return@launch
            }
            ToastUtils.showToastOnApp("预约成功")
            // Status 2 is set locally, without fetching the detail again.
            updateGameReservedStatus(_gameData.value, 2)
            _gameReserveCountFlow.emit(2)
        }
    }

    /**
     * 预约当前游戏
     */
    fun appointment() = reserveGame(gameId)

    fun setOpenServers(openServer: GameDetailBean.OpenServerInfoList) {
        // Set before the request, so the selection stays even when the request fails.
        _openServers.value = openServer
        // 预约（可预约时）或取消预约所点的区服，如开服表；通知后详情与开服表重新加载
        viewModelScope.launch {
            // reserveAble true sends 1, and false sends 0.
            val reserve = if (openServer.reserveAble) 1 else 0
            val result = GameDetailRepository.bookGameOpenServer(openServer.id, gameId, reserve)
            // The answer's message is shown on success and on failure alike.
            ToastUtils.showToastOnApp(result.message)
            if (result.isSuccess()) {
                // Broadcast only on success, carrying the same reserve flag that was sent.
                GameNotifyBridge.markOpenServerReserved(GameOpenServerBean(id = openServer.id, gameId = gameId, reserveBtn = reserve))
            }
        }
    }

    fun onDownloadClicked() {
        viewModelScope.launch {
            val model = GameDetailRepository.getGameDownloadPlatforms(gameId)
            val list = model.data
            if (model.isFail() || list == null) {
                ToastUtils.showToastOnApp(model.message)
                return@launch
            }
            _downloadPlatforms.value = list
            // Emits the detail already held, not a fresh copy from the server.
            _gameForwardFlow.emit(_gameData.value)
        }
    }

    fun onRechargeClicked() {
        viewModelScope.launch {
            val model = GameDetailRepository.getGameRechargePlatforms(gameId)
            val list = model.data
            if (model.isFail() || list == null) {
                ToastUtils.showToastOnApp(model.message)
                return@launch
            }
            _rechargePlatforms.value = list
            _gameSubscribeFlow.emit(_gameData.value)
        }
    }

    /**
     * 关注或取消关注当前游戏；成功后更新详情的关注状态
     */
    fun followGame() {
        viewModelScope.launch {
            // A value of 1 means the game is followed, so the request unfollows. Any other value,
            // 0 included, makes it follow.
            val follow = _gameData.value.haveFollowClassify != 1
            val result = GameDetailRepository.followGame(gameId, follow)
            if (result.isFail()) {
                ToastUtils.showToastOnApp(result.message)
                return@launch
            }
            // _gameData.value is read again after the request, so a detail that finished loading
            // meanwhile keeps its other fields.
            _gameData.value = _gameData.value.copy(haveFollowClassify = if (follow) 1 else 0)
            // Follow success emits true on one flow, and unfollow success emits false on another,
            // so each screen listens to the flow it needs.
            if (follow) _zhYXSubscribeFlow.emit(true) else _cancelCommentSubscribeFlow.emit(false)
        }
    }
}
