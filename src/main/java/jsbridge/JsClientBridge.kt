package jsbridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.dalsalor.common.jssdk.WebInterface
import com.dalsalor.common_component.widgets.web_view.WebViewContract
import jsobserver.JsFunctionObserver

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
     * 网页请求的动作，按 action 交给 EventManager 的事件，返回事件的 json 结果
     */
    @JavascriptInterface
    fun event(params: String): String? = WebInterface.create(webView.getAttachContext()).event(params)
}
