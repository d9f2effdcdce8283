/*
 * Sends a follow request for a game on behalf of Java callers, which pass listener objects instead
 * of suspending. The request runs in a coroutine on the main supervisor scope.
 */
package com.dalsalor.buff.mvp.ui.click.compat

import app.api.ApiClient
import com.dalsalor.common.utils.coroutine.SupervisorScope
import com.dalsalor.common_component.network.request.Requester
import com.dalsalor.data_component.model.BaseDataModel
import gamelist.FollowClickListener
import gamelist.FollowErrorListener
import kotlinx.coroutines.launch

/**
 * 点击处理兼容：关注游戏
 */
object ClickCompat {

    /**
     * 关注 id 对应的游戏，结果在主线程交给 onSuccess / onError
     */
    @JvmStatic
    fun requestFollow(id: Int, onSuccess: FollowClickListener, onError: FollowErrorListener) {
        SupervisorScope.Main.launch {
            val requester = Requester()
            // The value comes first and the parameter name second.
            requester.putParam(id, "classifygameId")
            @Suppress("UNCHECKED_CAST")
            val result = requester.doGet { ApiClient.shared.followGame(it as Map<String, Any>) ?: BaseDataModel.onFail() }
            if (result.isSuccess()) {
                onSuccess.invoke()
            } else {
                onError.invoke(result.exception)
            }
        }
    }
}
