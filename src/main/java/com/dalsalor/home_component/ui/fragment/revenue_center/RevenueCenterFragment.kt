/*
 * Shows the revenue center web page in a Tencent WebView and keeps it in step with the fragment's
 * lifecycle. initView registers a JS bridge, sets a page client whose callback hides the loading
 * view, and applies the web settings. It then starts a login-state collector that reloads the
 * page, and loads the URL last. onResume calls the page function held by the first
 * JsFunctionObserver and reapplies the status-bar style. onPause reports the stay duration to
 * GrowingIO.
 */
package com.dalsalor.home_component.ui.fragment.revenue_center

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.manager.UserInfoManager
import com.dalsalor.common_component.utils.StayDurationHolder
import com.dalsalor.home_component.R
import com.dalsalor.home_component.utils.PayUrlWebViewClient
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.gyf.immersionbar.ImmersionBar
import com.tencent.smtt.sdk.WebSettings
import config.AppUrls
import databinding.FragmentRevenueCenterBinding
import jsbridge.JsClientBridge
import jsobserver.JsFunctionObserver
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.reflect.KClass

@Route(path = "/main/revenue_center")
class RevenueCenterFragment :
    BaseFragment<RevenueCenterViewModel, FragmentRevenueCenterBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_revenue_center

    override fun getViewModelClass(): KClass<RevenueCenterViewModel> = RevenueCenterViewModel::class

    /**
     * Sends StayDurationHolder.duration under "duration_of_stay" in a "revenueCenter_exposure"
     * event on every pause. If the put fails, the error is only printed, so the event is still
     * sent without that key.
     */
    override fun onPause() {
        super.onPause()
        val time = StayDurationHolder.duration
        val params = mapOf("duration_of_stay" to time)
        val growingIO = AbstractGrowingIO.getInstance()
        val json = JSONObject()
        for ((key, value) in params) {
            try {
                json.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        growingIO.track("revenueCenter_exposure", json)
    }

    override fun onResume() {
        super.onResume()
        // 调用页面注册的 js 方法
        val observer = dataBinding.webView.observerManager.observers
            .firstOrNull { it is JsFunctionObserver } as JsFunctionObserver?
        if (observer != null) {
            // Only the first JsFunctionObserver is used, and its function is called with no
            // arguments. The WebView is held through a weak reference, so if it is gone the call
            // is skipped.
            observer.webViewRef.get()?.loadUrl("javascript:${observer.functionName}()")
        }
        // This runs on every resume, so the bar style is set again whenever the fragment returns
        // to the front.
        resetImmersionBar()
    }

    private fun resetImmersionBar() {
        //沉浸式状态栏
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.navigationBarColorInt(Color.WHITE)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.init()
    }

    override fun initView() {
        // This is a static call on the Tencent WebView class, not on this instance, and it turns
        // off remote debugging of web contents.
        com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(false)
        val jsClientBridge = JsClientBridge(dataBinding.webView)

        // Page scripts reach the bridge as window.jsClient.
        dataBinding.webView.addJavascriptInterface(jsClientBridge, "jsClient")
        val mActivity = getHostActivity()
        // The callback may arrive after the binding is cleared, so the _dataBinding check keeps it
        // from touching a cleared binding.
        dataBinding.webView.webViewClient = PayUrlWebViewClient(mActivity) {
            // 隐藏加载
            if (_dataBinding != null) {
                dataBinding.loadingView.visibility = View.GONE
            }
        }

        //初始化SettingBridge
        val webSetting: WebSettings = dataBinding.webView.settings
        webSetting.saveFormData = true
        webSetting.allowFileAccess = true //启用或禁止WebView访问文件数据
        webSetting.javaScriptEnabled = true //是否允许执行js代码
        webSetting.loadWithOverviewMode = true
        webSetting.useWideViewPort = true //设置此属性，可任意比例缩放
        webSetting.domStorageEnabled = true //开启DOM storage
        webSetting.allowFileAccess = true
        webSetting.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE //兼容模式加载http和https

        webSetting.mediaPlaybackRequiresUserGesture = false
        webSetting.pluginState = WebSettings.PluginState.ON
        webSetting.setGeolocationEnabled(true)

        // 设置缓存
        webSetting.setAppCacheEnabled(true)
        //设置缓存大小
        webSetting.setAppCacheMaxSize(1024 * 1024 * 8L)
        //设置缓存路径
        webSetting.setAppCachePath(getHostActivity().cacheDir.absolutePath)

        // The collector lives in lifecycleScope, so it ends when the fragment is destroyed. Each
        // emitted login state reloads whatever page the WebView is showing at that moment.
        lifecycleScope.launch {
            UserInfoManager.Holder.instance.loginState
                .collectLatest {
                    // 监听是否登录状态改变，重新加载数据
                    dataBinding.webView.reload()
                }
        }

        // The first load comes after the bridge, client and settings are in place, so they apply
        // to it.
        val url = AppUrls.revenueCenter
        dataBinding.webView.loadUrl(url)
    }

    companion object {

        const val DEFAULT_STATE = 0
    }
}
