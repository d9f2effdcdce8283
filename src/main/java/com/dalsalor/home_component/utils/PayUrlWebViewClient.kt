/*
 * Web client for a payment page that keeps payment hand-offs out of the WebView. WeChat pay,
 * Alipay and platformapi/startapp URLs go to external apps, with an install prompt when WeChat or
 * Alipay cannot be opened. Any other non-empty URL opens through the /common_compat/web route
 * instead of loading here. pageFinishedCallback runs after every finished page load.
 */
package com.dalsalor.home_component.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsalor.compat_component.mvp.ui.activity.h5_game.H5DialogClickListener
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.lang.ref.WeakReference

class PayUrlWebViewClient(
    activity: AppCompatActivity,
    private val pageFinishedCallback: () -> Unit
) : WebViewClient() {
    /**
     * Held weakly so the client does not keep the activity alive; if the activity is gone, payment
     * URLs are still consumed but nothing is launched.
     */
    private val activityRef = WeakReference<Activity>(activity)

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        pageFinishedCallback.invoke()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val activity = activityRef.get()
        // Null or empty URLs fall back to the default handling.
        if (url.isNullOrEmpty()) {
            return super.shouldOverrideUrlLoading(view, url)
        }
        // 处理微信支付、支付宝等拉起三方App请求。
        var isIntercepted = false
        if (url.startsWith("weixin://wap/pay?")) { // 微信支付
            activity?.also {
                try {
                    val weChatIntent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse(url)
                    }
                    it.startActivity(weChatIntent)
                } catch (e: ActivityNotFoundException) {
                    // 未检测到微信客户端，请安装后重试。
                    AlertDialog.Builder(it)
                        .setMessage("未检测到微信客户端，请安装后重试。")
                        .setPositiveButton("立即安装", OpenWeChatListener(it))
                        .setNegativeButton("取消", null)
                        .show()
                }
            }
            isIntercepted = true
        } else if (url.startsWith("alipays:") || url.startsWith("alipay")) { // 支付宝支付
            activity?.also {
                try {
                    it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    AlertDialog.Builder(it)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", H5DialogClickListener(it, 1))
                        .setNegativeButton("取消", null)
                        .show()
                }
            }
            isIntercepted = true
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M
            && url.contains("platformapi")
            && url.contains("startapp") || url.contains("platformapi/startapp")
        ) {
            activity?.also {
                try {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        // Adding CATEGORY_BROWSABLE and clearing component and selector makes the
                        // parsed intent resolve implicitly to browsable activities rather than to
                        // a component named in the URL.
                        component = null
                        selector = null
                    }
                    it.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            isIntercepted = true
        }
        if (isIntercepted) {
            return true
        }

        val context = view?.context ?: return super.shouldOverrideUrlLoading(view, url)

        // Returning true after routing means the WebView never loads the URL itself; each link
        // opens through the route instead.
        ARouter.getInstance().build("/common_compat/web").withString("url", url).navigation(context)

        return true
    }
}
