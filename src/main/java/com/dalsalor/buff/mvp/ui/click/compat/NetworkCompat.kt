/*
 * Lets Java callers start the follow-status, reserve and sub-package-URL requests without
 * coroutines. Each method launches on SupervisorScope.Main and calls the same-named function that
 * takes its callbacks first and the id or entity last. Results come back only through the
 * callbacks.
 */
package com.dalsalor.buff.mvp.ui.click.compat

import callback.ErrorCallback
import callback.FollowCallback
import callback.ReserveCallback
import callback.StatusCallback
import callback.UrlCallback
import com.dalsalor.buff.download.report.ReportInvoker
import com.dalsalor.common.utils.coroutine.SupervisorScope
import com.dalsalor.data_component.entity.DownloadTaskEntity
import kotlinx.coroutines.launch

/**
 * 点击处理兼容
 */
object NetworkCompat {

    /**
     * 请求关注状态(兼容处理)
     */
    @JvmStatic
    fun getFollowStatus(
        id: Int,
        followCallback: FollowCallback,
        statusCallback: StatusCallback
    ) {
        // The returned Job is dropped, so callers cannot cancel or await the request. Because the
        // scope uses a SupervisorJob, a failed request does not cancel the others.
        SupervisorScope.Main.launch {
            getFollowStatus(followCallback, statusCallback, id)
        }
    }

    /**
     * 请求预约游戏(兼容处理)
     */
    @JvmStatic
    fun reserveGame(
        id: Int,
        reportInvoker: ReportInvoker,
        reserveCallback: ReserveCallback
    ) {
        SupervisorScope.Main.launch {
            reserveGame(reportInvoker, reserveCallback, id)
        }
    }

    /**
     * 请求副包链接(兼容处理)
     */
    @JvmStatic
    fun getSubPackageUrl(
        entity: DownloadTaskEntity,
        urlCallback: UrlCallback,
        errorCallback: ErrorCallback
    ) {
        SupervisorScope.Main.launch {
            getSubPackageUrl(urlCallback, errorCallback, entity)
        }
    }

}
