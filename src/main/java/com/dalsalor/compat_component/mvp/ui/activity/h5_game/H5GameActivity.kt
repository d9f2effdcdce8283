/*
 * Sets up a full-screen WebView for one H5 game and, in the same onCreate, asks the server for a
 * game SDK token whose result goes to an observer bound to this lifecycle.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.common_component.widgets.web_view.BuffX5WebView
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils
import com.dalsalor.compat_component.mvp.model.api.service.CommonService
import com.dalsalor.compat_component.mvp.model.entity.GameSdkTokenModel
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.manager.H5GameManager
import com.dalsalor.data_component.bean.H5GameArgument
import com.jess.arms.utils.ArmsUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * H5游戏页：全屏 WebView 打开游戏地址（登录时先取游戏 SDK token，由 H5GameTokenObserver 拼到地址上），
 * 以 "jsClient" 注入 H5GameJsInterface；游戏拦截返回键时改为调用它登记的 js 方法。
 * 由 H5GameManager 以 game_argument 启动容器，或直接以 url / gameId 启动。
 */
open class H5GameActivity : AppCompatActivity() {

    lateinit var webView: BuffX5WebView
    lateinit var gameArgument: H5GameArgument
    var interceptBackJsMethod: String? = null
    var pageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a game_argument extra, the argument is built from the "url" and "gameId" extras;
        // a missing gameId becomes 0.
        gameArgument = intent.getParcelableExtra(H5GameManager.KEY_GAME_ARGUMENT)
            ?: H5GameArgument(intent.getStringExtra("url"), intent.getIntExtra("gameId", 0), null, null, null)
        webView = BuffX5WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = H5GameWebViewClient(this)
        webView.addJavascriptInterface(H5GameJsInterface(this), "jsClient")
        val params = HashMap<String, Any>()
        params["gameId"] = gameArgument.gameId
        // The request runs on an io thread and its result is delivered on the main thread; a
        // non-zero code becomes an IllegalStateException carrying the server message, so the
        // observer gets it as an error.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(CommonService::class.java)
            .getGameSdkToken(CustomerServiceUtils.buildRequestBody(params))
            .map { result ->
                if (result.code != 0) throw IllegalStateException(result.message)
                // Only the token is copied from the response into a new model.
                GameSdkTokenModel().apply { sdkGameToken = result.sdkGameToken }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(H5GameTokenObserver(this, lifecycle))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Read once into a local so the null-or-empty check and the call use the same value.
        val jsMethod = interceptBackJsMethod
        if (!jsMethod.isNullOrEmpty()) {
            // Example: a registered method "onBack" is run as javascript:onBack(); super is
            // skipped, so the screen stays open.
            webView.loadUrl("javascript:$jsMethod()")
            return
        }
        super.onBackPressed()
    }

    companion object {
        @JvmField
        var sharedState: Int = 0
    }
}
