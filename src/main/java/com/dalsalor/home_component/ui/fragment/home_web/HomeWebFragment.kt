package com.dalsalor.home_component.ui.fragment.home_web

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dalsalor.common_component.R as CommonR
import com.dalsalor.common_component.base.BaseFragment
import com.dalsalor.common_component.extension.getGameSourceFirst
import com.dalsalor.common_component.manager.UserInfoManager
import com.dalsalor.common_component.utils.bridge.GlobalNotifyBridge
import com.dalsalor.data_component.data.HomeTemplateBean
import com.dalsalor.home_component.R
import com.dalsalor.home_component.ui.fragment.home.HomeFragmentViewModel
import com.dalsalor.home_component.utils.PayUrlWebViewClient
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.tencent.smtt.sdk.WebSettings
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import jsbridge.JsClientBridge
import v5.FragmentHomeWebBinding

/**
 * Hosts a home tab as a WebView page, and the page's address and tracking node come from the
 * "template" argument.
 */
class HomeWebFragment : BaseFragment<HomeWebViewModel, FragmentHomeWebBinding>() {

    /**
     * The elvis operator covers the whole let, so missing arguments and an absent or null
     * "template" entry both fall back to a default HomeTemplateBean.
     */
    private val template by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 and later use the typed getParcelable overload; older releases need
                // the untyped call.
                args.getParcelable("template", HomeTemplateBean::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable("template")
            }
        } ?: HomeTemplateBean()

    }

    /**
     * This is null when the fragment has no parent. Otherwise it is scoped to the parent fragment,
     * so it is the same HomeFragmentViewModel the parent gets from that owner.
     */
    private val parentViewModel: HomeFragmentViewModel? by lazy {
        parentFragment?.run {
            ViewModelProvider(this)[HomeFragmentViewModel::class.java]
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_web

    override fun getViewModelClass(): KClass<HomeWebViewModel> = HomeWebViewModel::class

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Every resume sends one home_activity_exposure event, so returning to this tab counts again.
     */
    override fun onResume() {
        super.onResume()

        // 增加首页 Tab 埋点数据
        val gameSource = dataBinding.run {
            // Reads the tab name from the root view, which initView tagged with the template's
            // track node.
            root.getGameSourceFirst()
        }

        val map: Map<String, String> = mapOf(
            Pair("home_tab_name", gameSource)
        )

        val growingIO = AbstractGrowingIO.getInstance()
        val properties = JSONObject()
        for ((key, value) in map) {
            // A failed put is only printed, so the event is still tracked with the remaining
            // pairs.
            try {
                properties.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        growingIO.track("home_activity_exposure", properties)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        dataBinding.root.setTag(CommonR.id.track_node, template.trackNode)
        com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(false)
        dataBinding.webView.run {
            // Page scripts reach JsClientBridge through the global name jsClient.
            addJavascriptInterface(JsClientBridge(this), "jsClient")
            setWebViewClient(PayUrlWebViewClient(
                getHostActivity()
            ) {
                // A page-finished callback can arrive after the view is destroyed, and returning
                // on a null binding keeps it from touching views that are gone.
                if (_dataBinding == null) return@PayUrlWebViewClient
                dataBinding.loadingView.visibility = View.GONE
            })
            settings.run {
                saveFormData = true
                allowFileAccess = true
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
                allowFileAccess = true
                mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                mediaPlaybackRequiresUserGesture = false
                pluginState = WebSettings.PluginState.ON
                setGeolocationEnabled(true) // 启用地理定位
                // 开启Application Cache功能
                setAppCacheEnabled(true)
                // 设置Application Caches缓存目录
                setAppCacheMaxSize(1024 * 1024 * 8L)
                val appCachePath = getHostActivity().cacheDir.absolutePath
                setAppCachePath(appCachePath)
            }
        }

        // This collector is tied to the view lifecycle. Each login-state emission reloads the
        // current page, and collectLatest drops a reload still pending when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            UserInfoManager.Holder.instance.loginState.collectLatest {
                dataBinding.webView.reload()
            }
        }

        // 监听首页 Tab 样式变化
        lifecycleScope.launch {
            // This collects only while the fragment is at least STARTED and restarts on each
            // start. A style value of 1 passes true to updateTabIcon, and any other value passes
            // false.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                GlobalNotifyBridge.tabLayoutStyle.collectLatest {
                    parentViewModel?.updateTabIcon(it == 1)
                }
            }
        }

        // The first load happens last, after the bridge, client and settings are in place.
        dataBinding.webView.loadUrl(template.jumpurl)
    }

}
