/*
 * Records the function name a page registered, tied to its WebView.
 */
package jsobserver

import com.dalsalor.common_component.widgets.web_view.WebViewContract
import observer.WebObserver
import java.lang.ref.WeakReference

/**
 * 网页注册的 js 方法：页面回到前台时由宿主调用 `javascript:functionName()`
 */
class JsFunctionObserver(webView: WebViewContract, val functionName: String) : WebObserver {

    /**
     * Held weakly, so a kept observer doesn't keep the WebView alive.
     */
    val webViewRef: WeakReference<WebViewContract> = WeakReference(webView)
}
