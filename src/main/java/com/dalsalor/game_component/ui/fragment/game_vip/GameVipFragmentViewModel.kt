package com.dalsalor.game_component.ui.fragment.game_vip

import com.dalsalor.common_component.base.BaseViewModel
import com.dalsalor.common_component.widgets.LoadingView
import com.dalsalor.data_component.data.GameVipAllBean
import kotlinx.coroutines.flow.MutableSharedFlow

class GameVipFragmentViewModel : BaseViewModel() {

    //结果
    val vipListFlow = MutableSharedFlow<List<GameVipAllBean.GameVipBean>>()
    /**
     * vipList and status are the same MutableSharedFlow instances as vipListFlow and statusFlow.
     */
    val vipList = vipListFlow

    //状态回调
    val statusFlow = MutableSharedFlow<LoadingView.StatusType>()
    val status = statusFlow
}
