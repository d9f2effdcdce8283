/*
 * Handles a request to claim a gift by creating a GiftReceiveManager for the given context and
 * scope. It then stops early if the manager's context is gone, or if that context is an Activity
 * that isActivityUnavailable(false) reports as unavailable. Otherwise it either claims the gift
 * through the manager or opens the game's detail screen.
 */
package com.dalsalor.gift_component.utils

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import com.dalsalor.common_component.extension.isActivityUnavailable
import com.dalsalor.common_component.router.privider.GiftActionProvider
import com.dalsalor.common_component.utils.showToastOnApp
import com.dalsalor.data_component.bean.ReceiveGiftParams
import com.dalsalor.gift_component.manager.GiftReceiveManager
import kotlinx.coroutines.CoroutineScope
import navigator.GameNavigator

@Route(path = "/gift/gift_action_provider", name = "礼包操作提供者")
class GiftActionProviderImpl : GiftActionProvider {

    override fun init(context: Context?) {
    }

    override fun receiveGift(
        context: Context,
        scope: CoroutineScope,
        params: ReceiveGiftParams
    ) {
        val manager = GiftReceiveManager(context,scope)
        // The context is read back from the manager rather than taken from the argument; a null
        // result ends the call with nothing done.
        val currentCtx = manager.contextRef.get() ?: return
        if((currentCtx as? Activity)?.isActivityUnavailable(false) == true){
            return
        }
        when {
            // This branch is checked first, so a follow gift with forceReceive set is claimed even
            // when isFollow is not 1.
            params.isNormalGift || params.forceReceive -> {
                manager.receive(params)
            }
            params.isFollowGift -> {
                if (params.isFollow == 1) {
                    manager.receive(params)
                } else {
                    manager.contextRef.get()?.let {
                        GameNavigator.openGameDetail(it, params.gameId)
                    }
                    showToastOnApp("未关注此游戏无法领取礼包")
                }
            }

            else -> {
                manager.contextRef.get()?.let {
                    GameNavigator.openGameDetail(it, params.gameId)
                }
            }
        }
    }
}
