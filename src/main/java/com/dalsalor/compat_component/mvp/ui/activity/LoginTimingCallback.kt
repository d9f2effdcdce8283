/*
 * Reacts to a change in login state by refreshing tracking and then dispatching a LOGIN or LOGOUT
 * timing event. When logged in, the event carries a key built from the stored user. The call
 * completes synchronously and returns null.
 */
package com.dalsalor.compat_component.mvp.ui.activity

import com.dalsalor.buff.sdk.timing.BuffTiming
import com.dalsalor.buff.sdk.timing.BuffTimingManager
import com.dalsalor.common_component.manager.UserInfoManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tracking.TrackingHelper

class LoginTimingCallback : (CoroutineScope, Boolean, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, isLogin: Boolean, continuation: Continuation<Unit>): Any? {
        TrackingHelper.refresh()
        if (isLogin) {
            val userModel = UserInfoManager.Holder.instance.getUserInfo()
            // The key is userid and id joined by an underscore, for example "12_34". It is null
            // when no user info is stored.
            val key = userModel?.run { "${userid}_${id}" }
            BuffTimingManager.instance.dispatchTiming(BuffTiming.LOGIN, key)
        } else {
            BuffTimingManager.instance.dispatchTiming(BuffTiming.LOGOUT, null)
        }
        return null
    }
}
