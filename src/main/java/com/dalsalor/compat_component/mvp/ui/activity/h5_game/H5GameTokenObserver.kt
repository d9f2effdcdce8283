/*
 * Handles the result of the game SDK token request by loading the game URL into the host's
 * WebView. A failed request loads the plain game URL. A successful one adds a t timestamp, and
 * adds the token only for a logged-in user on one of the two listed hosts or their subdomains.
 * Each load is mirrored to GrowingIO's VdsAgent.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game

import android.net.Uri
import androidx.lifecycle.Lifecycle
import com.dalsalor.common.utils.AppParamsUtils
import com.dalsalor.compat_component.mvp.model.entity.BaseDataModelObserver
import com.dalsalor.compat_component.mvp.model.entity.GameSdkTokenModel
import com.growingio.android.sdk.autoburry.VdsAgent

/**
 * H5游戏token请求Observer
 */
internal class H5GameTokenObserver(
        private val activity: H5GameActivity,
        lifecycle: Lifecycle
) : BaseDataModelObserver<GameSdkTokenModel>(lifecycle) {
    override fun onError(code: Int, message: String) {
        val webView = activity.webView
        val gameUrl = activity.gameArgument.url
        webView.loadUrl(gameUrl)
        VdsAgent.loadUrl(webView, gameUrl)
    }

    override fun onSuccess(model: GameSdkTokenModel) {
        val url = Uri.parse(activity.gameArgument.url)
        val host = url.host
        // A URL without a host, such as a relative path, is loaded unchanged, without t or token.
        if (host == null) {
            val webView = activity.webView
            val gameUrl = activity.gameArgument.url
            webView.loadUrl(gameUrl)
            VdsAgent.loadUrl(webView, gameUrl)
            return
        }
        val builder = url.buildUpon()
        builder.appendQueryParameter("t", System.currentTimeMillis().toString())
        // 只有指定域名才附带token
        val isIntegrationServer = isHostOrSubdomain(host, "game.platform.example") || isHostOrSubdomain(host, "demo.platform.example")
        if (AppParamsUtils.isLogin() && isIntegrationServer) {
            builder.appendQueryParameter("token", model.sdkGameToken)
        }
        val webView = activity.webView
        val targetUrl = builder.build().toString()
        webView.loadUrl(targetUrl)
        VdsAgent.loadUrl(webView, targetUrl)
    }

    private fun isHostOrSubdomain(host: String, domain: String): Boolean {
        // The dot prefix matters: a.game.platform.example matches, but xgame.platform.example does
        // not.
        return host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)
    }
}
