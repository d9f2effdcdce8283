/*
 * Sends a receive-gift request in the caller's scope and reacts to the answer on the screen that
 * asked for it. The request runs first; only then is the weak context read, so an answer arriving
 * after the context has been collected is dropped without any toast.
 */
package com.dalsalor.gift_component.manager

import android.content.Context
import app.gift.dialog.ReceiveGiftDialog
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.common_component.extension.goLogin
import com.dalsalor.common_component.network.repository.GiftRepository
import com.dalsalor.common_component.utils.bridge.GiftNotifyBridge
import com.dalsalor.common_component.utils.showToastOnApp
import com.dalsalor.data_component.bean.ReceiveGiftParams
import com.dalsalor.data_component.data.ReceiveGiftBean
import com.dalsalor.data_component.data.ReceiveGiftModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 领取礼包：请求礼包码（选了粉丝账号时带上该账号），成功后弹出礼包码并通知 GiftNotifyBridge。
 * The context is held weakly, so a closed screen neither leaks nor gets the dialog.
 */
class GiftReceiveManager(context: Context, private val scope: CoroutineScope) {

    val contextRef = WeakReference(context)

    fun receive(params: ReceiveGiftParams) {
        scope.launch {
            val result = GiftRepository.receiveGift(params)
            val context = contextRef.get() ?: return@launch
            // Code 1001 is tested before isFail, so it gets the login handling rather than the
            // plain failure toast.
            when {
                // An expired login clears the session and opens login.
                result.code == 1001 -> {
                    AppParamsUtils.loginOut(context)
                    goLogin(context)
                    showToastOnApp("您的登录信息已失效，请重新登录!")
                }
                result.isFail() -> showToastOnApp(result.message)
                else -> {
                    // A result that is not a ReceiveGiftModel, or that has no code, gives an empty
                    // gift code.
                    val gift = ReceiveGiftBean((result as? ReceiveGiftModel)?.giftCode ?: "", params.giftId)
                    ReceiveGiftDialog(context, params, gift).show()
                    GiftNotifyBridge.notifyGiftReceived(gift)
                }
            }
        }
    }
}
