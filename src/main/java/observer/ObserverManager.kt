/*
 * Keeps the observers the page registers on one WebView, at most one per observer class.
 */
package observer

import com.dalsalor.common_component.widgets.web_view.WebViewContract

/**
 * 一个 WebView 上由页面注册的观察者；页面重新注册同一种观察者时替换旧的
 */
class ObserverManager(val webView: WebViewContract) {

    private val _observers = mutableListOf<WebObserver>()

    /**
     * A copy, so callers can iterate while the list changes.
     */
    val observers: List<WebObserver>
        get() = _observers.toList()

    fun register(observer: WebObserver) {
        // A second registerFunction call therefore drops the earlier function.
        _observers.removeAll { it.javaClass == observer.javaClass }
        _observers.add(observer)
    }

    fun unregister(observer: WebObserver) {
        _observers.remove(observer)
    }
}

/**
 * 由网页注册到 [ObserverManager] 的观察者
 */
interface WebObserver
