package jsbridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.dalsalor.common.jssdk.WebInterface
import com.dalsalor.common_component.widgets.web_view.WebViewContract
import jsobserver.JsFunctionObserver

/**
 * 以 "jsClient" 注入网页的接口：网页注册它的 js 方法，宿主在页面回到前台时调用；网页的事件
 * (jsClient.event，如 loginInfo 取登录用户) 交给 WebInterface 按 action 分发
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
     * 网页的事件：json 的 action 选出 EventManager 的事件 (如 loginInfo)，返回它的 json 结果
     */
    @JavascriptInterface
    fun event(params: String): String? = WebInterface.create(webView.getAttachContext()).event(params)
}
