/*
 * Lists one game's gifts: a horizontal strip of gift types above the rows of the selected type,
 * both fed by GameGiftViewModel's flows. ARouter injection fills gameId and gameName before they
 * are read, and loadGifts runs last in initView. Tapping a gift asks GameNavigator's gift instance
 * to receive it, and each GiftNotifyBridge event marks the matching gift received so the rows
 * rebuild.
 */
package com.dalsalor.gift_component.ui.activities.game_gift

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.common_component.base.BaseActivity
import com.dalsalor.common_component.utils.bridge.GiftNotifyBridge
import com.dalsalor.data_component.bean.ReceiveGiftParams
import com.dalsalor.gift_component.R
import com.dalsalor.gift_component.ui.activities.game_gift.adapter.GameGiftAdapter
import com.dalsalor.gift_component.ui.activities.game_gift.adapter.GameGiftTypeAdapter
import databinding.ActivityGameGiftBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigator.GameNavigator
import kotlin.reflect.KClass

/**
 * 游戏礼包列表：按类型分组，点选类型只显示该类礼包
 */
@Route(path = "/gift/game_gift_list")
class GameGiftActivity : BaseActivity<GameGiftViewModel, ActivityGameGiftBinding>() {

    /**
     * Stays 0 when the intent carries no "gameId" extra, since the injector keeps the current
     * value.
     */
    @JvmField
    @Autowired
    var gameId: Int = 0

    @JvmField
    @Autowired
    var gameName: String = ""

    /**
     * Tapping a type tab only reselects it in the ViewModel; the new tabs and rows come back
     * through the flows.
     */
    private val typeAdapter by lazy { GameGiftTypeAdapter { viewModel.selectGiftType(it.type) } }

    private val giftAdapter by lazy {
        GameGiftAdapter { GameNavigator.getGiftInstance().receiveGift(this, lifecycleScope, ReceiveGiftParams.generate(it)) }
    }

    override fun getViewModelClass(): KClass<GameGiftViewModel> = GameGiftViewModel::class

    override fun getLayoutId(): Int = R.layout.activity_game_gift

    override fun initView() {
        // Must run before title and loadGifts read gameName and gameId.
        ARouter.getInstance().inject(this)
        title = gameName
        dataBinding.rvGiftType.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        dataBinding.rvGiftType.adapter = typeAdapter
        dataBinding.rvGift.layoutManager = LinearLayoutManager(this)
        dataBinding.rvGift.adapter = giftAdapter
        dataBinding.loadingView.showLoading()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.giftTypes.collectLatest { typeAdapter.submitList(it) } }
                launch { GiftNotifyBridge.onGiftReceivedFlow.collect { viewModel.markReceived(it.giftId) } }
                launch {
                    viewModel.giftRows.collectLatest { rows ->
                        giftAdapter.submitList(rows)
                        if (rows.isNotEmpty()) dataBinding.loadingView.hideAll()
                    }
                }
                launch {
                    // Null while loading leaves the loading view up; false shows the error view;
                    // true shows the empty view only when no rows arrived, e.g. a successful load
                    // that returned no gifts. Non-empty rows are hidden by the collector above.
                    viewModel.loadSucceeded.collectLatest { ok ->
                        if (ok == false) dataBinding.loadingView.showError()
                        else if (ok == true && viewModel.giftRows.value.isEmpty()) dataBinding.loadingView.showEmpty(null)
                    }
                }
            }
        }
        viewModel.loadGifts(gameId)
    }
}
