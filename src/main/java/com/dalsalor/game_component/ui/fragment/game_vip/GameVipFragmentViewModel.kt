/*
 * Holds the state of the VIP price table. getGameVip launches a GetGameVipAction in
 * viewModelScope, and that action pushes the list and a loading status into the two shared flows.
 */
package com.dalsalor.game_component.ui.fragment.game_vip

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.widgets.LoadingView
import com.dalsalor.data_component.data.GameVipAllBean
import kotlinx.coroutines.flow.MutableSharedFlow

class GameVipFragmentViewModel : BaseViewModel() {

    //结果
    val vipListFlow = MutableSharedFlow<List<GameVipAllBean.GameVipBean>>(replay = 1)
    /**
     * Both flows replay their last value, so a collector that subscribes later still gets the
     * current list and status.
     */
    val vipList = vipListFlow

    //状态回调
    val statusFlow = MutableSharedFlow<LoadingView.StatusType>(replay = 1)
    val status = statusFlow

    /**
     * 加载游戏的 VIP 价格表，结果经 vipList 与 status 发出
     */
    fun getGameVip(gameId: Int) {
        // Each call starts its own coroutine, so overlapping calls may emit in any order.
        viewModelScope.launch { GetGameVipAction(gameId, this@GameVipFragmentViewModel)() }
    }
}
