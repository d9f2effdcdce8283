/*
 * Routes links from an H5 game page in a Tencent X5 WebView so that WeChat Pay, Alipay and Alipay
 * app-launch links open an external app instead of loading in the page. Every other link falls
 * through to the default WebViewClient behaviour. When WeChat or Alipay is not installed, an
 * install dialog is shown. The hosting H5GameActivity is held only weakly and also receives the
 * URL of each page that finishes loading.
 */
package com.dalsalor.compat_component.mvp.ui.activity.h5_game

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.growingio.android.sdk.autoburry.VdsAgent
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.lang.ref.WeakReference

class H5GameWebViewClient(activity: H5GameActivity) : WebViewClient() {

    /**
     * A weak reference keeps the client from holding the activity alive; every use checks for null
     * and skips the work when the activity is gone.
     */
    private val activityRef = WeakReference(activity)

    override fun onPageFinished(p0: WebView?, p1: String?) {
        // Stores the URL of the last page that finished loading on the activity, if the activity
        // still exists.
        activityRef.get()?.pageUrl = p1
    }

    override fun shouldOverrideUrlLoading(p0: WebView?, p1: String?): Boolean {
        // A null or empty URL goes straight to the default handling, so the prefix checks below
        // always see a non-empty string.
        if (p1.isNullOrEmpty()) {
            return super.shouldOverrideUrlLoading(p0, p1)
        }

        var overrideUrl = false

        //微信支付方式
        if (p1.startsWith("weixin://wap/pay?")) {
            //判断是否有微信客户端
            val applicationContext = activityRef.get()
            // If the activity is gone, nothing is launched, but the link is still reported as
            // handled, so the page never tries to load the weixin: URL itself.
            if (null != applicationContext) {
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val uri = Uri.parse(p1)
                    intent.data = uri
                    applicationContext.startActivity(intent)

                } catch (e: ActivityNotFoundException) {
                    val builder = AlertDialog.Builder(applicationContext)
                        .setMessage("未检测到微信客户端，请安装后重试。")
                        .setPositiveButton("立即安装", WeChatDialogClickListener(applicationContext))
                        .setNegativeButton("取消", null)
                    VdsAgent.showAlertDialogBuilder(builder, builder.show())

                }
            }

            overrideUrl = true
        } else if (p1.startsWith("alipays:") || p1.startsWith("alipay")) {
            //支付宝支付
            val applicationContext = activityRef.get()
            if (null != applicationContext) {
                try {
                    applicationContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(p1)))

                } catch (e: Exception) {
                    val builder = AlertDialog.Builder(applicationContext)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", AlipayDialogClickListener(applicationContext))
                        .setNegativeButton("取消", null)
                    VdsAgent.showAlertDialogBuilder(builder, builder.show())

                }
            }

            overrideUrl = true
        } else if (((Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                    && p1.contains("platformapi")
                    && p1.contains("startapp"))
            || (p1.contains("platformapi/startapp"))
        ) {
            val activity = activityRef.get()
            if (null != activity) {
                try {
                    // Parses an intent: URI into a full Intent; a malformed URI throws, and the
                    // catch below only prints the stack trace.
                    val intent = Intent.parseUri(p1, Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing the component and selector leaves an implicit browsable intent, so
                    // the system resolves it by its data and categories rather than by any
                    // component named inside the URI.
                    intent.component = null
                    intent.selector = null
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            overrideUrl = true
        }



        // True means the WebView does not load the URL; false URLs were left to the superclass.
        return if (overrideUrl) {
            true
        } else {
            super.shouldOverrideUrlLoading(p0, p1)
        }
    }

}
