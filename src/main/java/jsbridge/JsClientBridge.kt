/*
 * Exposes two methods to page JavaScript. registerFunction hands an observer to the WebView's
 * manager on the main thread. event passes a JSON request on to WebInterface. For the loginInfo
 * action it first reads the page URL on the main thread, and it answers null unless the URL's host
 * matches the H5 base host.
 */
package jsbridge

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.dalsalor.common.jssdk.WebInterface
import com.dalsalor.common_component.widgets.web_view.WebViewContract
import config.AppUrls
import java.util.concurrent.FutureTask
import jsobserver.JsFunctionObserver
import org.json.JSONObject

/**
 * 以 "jsClient" 注入网页的接口：网页注册它的 js 方法，宿主在页面回到前台时调用；网页的动作（登录信息、充值、专题…）交给 jssdk 的事件
 */
class JsClientBridge(private val webView: WebViewContract) {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 注册页面回到前台时要调用的 js 方法；JavaBridge 线程调用，注册在主线程进行
     */
    @JavascriptInterface
    fun registerFunction(functionName: String) {
        mainHandler.post {
            webView.observerManager.register(JsFunctionObserver(webView, functionName))
        }
    }

    /**
     * 网页请求的动作，按 action 交给 EventManager 的事件，返回事件的 json 结果；登录信息只给本应用 H5 域名下的页面
     */
    @JavascriptInterface
    fun event(params: String): String? {
        // Unparsable params or a missing action give null here and skip the host check.
        if (runCatching { JSONObject(params).getString("action") }.getOrNull() == "loginInfo") {
            // WebView 只在主线程给出当前页面的地址
            val page = FutureTask { webView.getUrl() }
            // On the main thread the task runs in place; posting it and then blocking in get would
            // wait forever.
            if (Looper.myLooper() == Looper.getMainLooper()) page.run() else mainHandler.post(page)
            if (Uri.parse(page.get() ?: "").host != Uri.parse(AppUrls.H5_BASE).host) return null
        }
        return WebInterface.create(webView.getAttachContext()).event(params)
    }
}
