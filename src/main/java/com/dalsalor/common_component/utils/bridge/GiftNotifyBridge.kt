/*
 * Broadcasts gift claims: notifyGiftReceived launches a coroutine that emits the gift on a shared
 * flow, and observers collect it through the read-only onGiftReceivedFlow.
 */
package com.dalsalor.common_component.utils.bridge

import com.dalsalor.common.utils.coroutine.SupervisorScope
import com.dalsalor.data_component.data.ReceiveGiftBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

object GiftNotifyBridge {

    /**
     * 监听礼包领取
     */
    private val _onGiftReceivedFlow by lazy { MutableSharedFlow<ReceiveGiftBean>() }
    val onGiftReceivedFlow: SharedFlow<ReceiveGiftBean> by lazy { _onGiftReceivedFlow }

    /**
     * 通知礼包领取
     */
    fun notifyGiftReceived(gift: ReceiveGiftBean) {
        SupervisorScope.IO.launch {
            // Without replay, a gift emitted before anyone collects is dropped rather than
            // delivered later.
            _onGiftReceivedFlow.emit(gift)
        }
    }

}
