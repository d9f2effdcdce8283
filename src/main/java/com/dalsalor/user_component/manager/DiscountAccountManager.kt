/*
 * Requests a discount account for a download record and shows it in a centered popup, holding the
 * activity only weakly. receiveDiscountAccount stops at once when the context is gone or
 * checkLogin(false) returns true. Otherwise it requests the account inside the given scope, calls
 * checkLogin again on code 1001, and shows the popup only for an AppCompatActivity that is not
 * finishing or destroyed.
 */
package com.dalsalor.user_component.manager

import android.content.Context
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.common_component.base.BaseActivity
import com.dalsalor.common_component.extension.checkLogin
import com.dalsalor.common_component.network.repository.UserRepository
import com.dalsalor.data_component.bean.DownloadRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigator.GameNavigator
import java.lang.ref.WeakReference

class DiscountAccountManager(
    context: BaseActivity<*, *>,
    val scope: CoroutineScope
) {
    /**
     * A weak reference keeps the pending request from holding a closed activity in memory; each
     * step rereads it and stops on null.
     */
    val contextRef = WeakReference<Context>(context)

    fun receiveDiscountAccount(record: DownloadRecord) {
        val ctx = contextRef.get() ?: return
        if (ctx.checkLogin(false)) return
        scope.launch {
            // 1. 协程切换（挂起）
            val model = UserRepository.getDiscountAccount(
                gameId = record.gameid,
                platformId = record.platformid
            )

            // 2. 关键：协程回来后，立刻再次校验 — 如果跳登录了，直接结束
            if (model.code == 1001) { // 需要登录
                contextRef.get()?.checkLogin(false)
                return@launch
            }

            // 3. 数据校验
            val data = model.data
            if (model.isFail() || data == null) return@launch

            // 4. 最终校验
            val platformId = record.platformid
            // A context that is not an AppCompatActivity also ends the coroutine here.
            val activity = contextRef.get()?.let { it as? AppCompatActivity } ?: return@launch
            if (activity.isFinishing || activity.isDestroyed) return@launch

            // 5. 安全弹窗
            val shearPopupWindow = GameNavigator.getInstance().createDiscountAccountView(activity, data, platformId)
            shearPopupWindow.showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
        }
    }
}
