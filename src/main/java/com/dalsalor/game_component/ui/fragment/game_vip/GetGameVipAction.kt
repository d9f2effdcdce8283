/*
 * Fetches one game's VIP tiers and publishes them through the view model. A failed request sends
 * ERROR and a toast. No tiers sends an empty list and EMPTY. Otherwise the tiers go out with a
 * blank header item in front, followed by HIDE. The list is always emitted before its status.
 */
package com.dalsalor.game_component.ui.fragment.game_vip

import com.dalsalor.common_component.network.repository.GameDetailRepository
import com.dalsalor.common_component.utils.ToastUtils
import com.dalsalor.common_component.widgets.LoadingView
import com.dalsalor.data_component.data.GameVipAllBean

/**
 * 获取游戏vip等级权益操作类
 */
internal class GetGameVipAction(private val gameId: Int, private val viewModel: GameVipFragmentViewModel) {

    /**
     * 构造装载[GameVipAllBean.GameVipBean]列表数据
     */
    suspend operator fun invoke() {
        //获取游戏vip数据
        val baseDataModel = GameDetailRepository.getGameVip(gameId)

        // On failure the method returns before vipListFlow is touched, so the previously replayed
        // list stays.
        if (baseDataModel.isFail()) {
            //请求失败提示
            viewModel.statusFlow.emit(LoadingView.StatusType.ERROR)
            ToastUtils.showToastOnApp(baseDataModel.message)
            return
        }

        // A null data or a null vipList both give an empty list.
        val result = (baseDataModel.data)?.vipList?.toMutableList() ?: mutableListOf()

        //没有阶梯数据时设置空数据
        if (result.isEmpty()) {
            viewModel.vipListFlow.emit(result)
            viewModel.statusFlow.emit(LoadingView.StatusType.EMPTY)
            return
        }

        // Here data is non-null, because the list came from it. Every tier gets the same showVip
        // flag from isVipType.
        result.forEach {
            //限制权益列表的显示与否
            it.showVip = (baseDataModel.data)?.isVipType()
        }
        //向列表头部插入一项，用作占位vip等级权益标题头部
        result.add(0, GameVipAllBean.GameVipBean())

        // The emitted list has one more item than there are tiers. For example, 3 tiers give 4
        // items, with the header at index 0.
        viewModel.vipListFlow.emit(result)
        viewModel.statusFlow.emit(LoadingView.StatusType.HIDE)
    }
}
