/*
 * Router provider contract for claiming a gift described by ReceiveGiftParams, using the caller's
 * context and coroutine scope.
 */
package com.dalsalor.common_component.router.privider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.dalsalor.data_component.bean.ReceiveGiftParams
import kotlinx.coroutines.CoroutineScope

interface GiftActionProvider : IProvider {

    fun receiveGift(context: Context, scope: CoroutineScope, params: ReceiveGiftParams)

}
