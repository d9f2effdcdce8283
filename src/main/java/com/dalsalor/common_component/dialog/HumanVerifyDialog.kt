/*
 * Shows a WebView-based human verification page in a dialog and turns the page's JavaScript
 * messages into Kotlin callbacks. initView configures the WebView, registers JsApi and
 * VerifyWebViewClient, and then loads a URL chosen from source and type. The page calls
 * JsApi.event with a JSON action. The success actions post a delayed task that dismisses the
 * dialog and then invokes onAliyunVerified or onBehaviorVerified. dismiss detaches and destroys
 * the WebView after closing the dialog.
 */
package com.dalsalor.common_component.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import com.dalsalor.common_component.R
import com.dalsalor.common_component.base.BaseBindingDialog
import com.dalsalor.common_component.extension.intDpToPx
import com.dalsalor.common_component.utils.ToastUtils
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import app.ui.binding.HumanVerifyBinding
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import config.AppUrls

class HumanVerifyDialog(context: Context, val source:Source, val type: Type) :
    BaseBindingDialog<HumanVerifyBinding>(context) {

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int = R.layout.dialog_human_verify

    /**
     * Starts from the base parameters and returns null when they are null. Aliyun keeps the base
     * width and sets the height to 190 dp; every other type gets a 320 x 320 dp window.
     */
    override fun getWindowLayoutParams(): WindowManager.LayoutParams? {
        val params = super.getWindowLayoutParams() ?: return null

        if (type == Type.Aliyun){
            params.height = 190.intDpToPx
        }else{
            params.width = 320.intDpToPx
            params.height = 320.intDpToPx
        }
        return params
    }

    enum class Type{
        /**
         * 阿里云
         */
        Aliyun,

        /**
         * 行为验证
         */
        Behavior
    }

    enum class Source{
        /**
         * 领取礼包
         */
        Gift,

        /**
         * 登录
         */
        Login
    }

    /**
     * 阿里云回调
     *
     * token, sessionId, sig, scene
     */
    var onAliyunVerified:((String,String,String,String)->Unit)? = null


    /**
     * 行为验证
     */
    var onBehaviorVerified:((String)->Unit)? = null


    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {

        // The back key closes the dialog and a touch outside does not, unless the Behavior branch
        // below turns touch outside on again, so that branch must run after this.
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        //关闭调试
        WebView.setWebContentsDebuggingEnabled(false)

        dataBinding.webView.settings.apply {
            javaScriptEnabled = true // 可以使用JavaScript
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            textZoom = 100
            setGeolocationEnabled(true)  //启用地理定位
            setDomStorageEnabled(true) // 打开Dom 本地储存
            setJavaScriptCanOpenWindowsAutomatically(true) // 打开javascript对windows的调用
        }

        with(dataBinding.webView){
            requestFocus()
            webViewClient = VerifyWebViewClient(context)
            addJavascriptInterface(JsApi(this@HumanVerifyDialog),"jsClient")
        }



        // Rounded clipping is applied only above API 21, so on API 21 itself the WebView corners
        // are not clipped.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            dataBinding.webView.clipToOutline = true
            dataBinding.webView.outlineProvider = RoundRectOutlineProvider()
        }

        // Behavior verification has no cancel button or divider; the user closes it by tapping
        // outside, with the back key, or through the page's close action.
        if (type == Type.Behavior){
            dataBinding.tvCancel.visibility = View.GONE
            dataBinding.divider.visibility = View.GONE
            setCanceledOnTouchOutside(true)
        }

        dataBinding.tvCancel.setOnClickListener { dismiss() }

        // The first matching branch wins. Source Gift loads the gift URL even when the type is
        // Aliyun; only Login with Aliyun gets the Aliyun URL, and Login with Behavior gets the
        // behavior URL.
        val url = when {
            source == Source.Gift -> AppUrls.GIFT_VERIFY_URL
            type == Type.Aliyun -> AppUrls.ALIYUN_VERIFY_URL
            else -> AppUrls.BEHAVIOR_VERIFY_URL
        }
        dataBinding.webView.loadUrl(url)
    }

    /**
     * The dialog is held through a WeakReference, so every queued task checks get() and does
     * nothing once the dialog is gone.
     */
    class JsApi(dialog:HumanVerifyDialog){
        val dialogRef = WeakReference(dialog)

        /**
         * Posts block on the dialog's root view so that it runs on that view's thread. A negative
         * delay posts immediately, and zero or more uses postDelayed; nothing runs if the dialog
         * is gone.
         */
        fun runOnViewDelayed(delayMills:Long,block:()->Unit){
            val view = dialogRef.get()?.run {
                DEFAULT_VALUE
                dataBinding.root
            }

            if (delayMills < 0L) {
                view?.post(block)
            } else {
                view?.postDelayed(block, delayMills)
            }
        }

        /**
         * H5 调用入口，按 json 中的 action 分发
         */
        @JavascriptInterface
        fun event(json:String?):String?{
            // Null input becomes an empty string, which JSONObject rejects with a JSONException,
            // so null or malformed JSON also returns null; every path of this method returns null.
            return try{
                val message = JSONObject(json ?: "")
                val action = message.optString("action")

                if (TextUtils.isEmpty(action)) {
                    return null
                }

                when (action) {
                    "humanVerification_success" -> {
                        val token = message.optString("nc_token")
                        val sessionId = message.optString("csessionid")
                        val sig = message.optString("sig")
                        val scene = message.optString("ncScene")
                        // After 500 ms the dialog is dismissed first, and only then is
                        // onAliyunVerified invoked with the four values, which are empty strings
                        // when fields are missing.
                        runOnViewDelayed(500){
                            dialogRef.get()?.run {
                                dismiss()
                                onAliyunVerified?.invoke(token,sessionId,sig,scene)
                            }
                        }
                    }
                    "humanVerification_error" -> {
                        ToastUtils.showToastOnApp("验证失败,请重新验证")
                    }
                    "behavior_verify_success" -> {
                        return try {
                            val params = message.optString("params")
                            // A missing or empty params field ends here without dismissing the
                            // dialog or calling back.
                            if (TextUtils.isEmpty(params)) {
                                return null
                            }

                            runOnViewDelayed(500){
                                dialogRef.get()?.run {
                                    dismiss()
                                    onBehaviorVerified?.invoke(params)
                                }
                            }
                            null
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    "behavior_verify_close" -> {
                        // A delay of 0 is not negative, so this goes through postDelayed with zero
                        // delay.
                        runOnViewDelayed(0){
                            dialogRef.get()?.dismiss()
                        }
                    }
                }
                null
            }catch (e:JSONException){
                e.printStackTrace()
                null
            }
        }

    }

    class VerifyWebViewClient(context: Context):WebViewClient(){
        val contextRef = WeakReference(context)

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            // This exact URL is swallowed: returning true stops the WebView from loading it, and
            // nothing else opens it.
            if (url == "http://www.google.com/") return true

            try {
                // Payment, chat, mail and phone schemes are handed to the system through
                // ACTION_VIEW and marked as handled. If the context has been collected, nothing
                // opens but true is still returned.
                if (url?.startsWith("weixin://") == true
                    || url?.startsWith("alipays://") == true
                    || url?.startsWith("mailto:") == true
                    || url?.startsWith("tel:") == true
                    || url?.startsWith("mqqwpa://") == true) { //  可以使用的正则表达式继续过滤

                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    contextRef.get()?.startActivity(intent)
                    return true
                }
            } catch (e: Exception) {
                // If parsing the URL or starting the activity throws, false lets the WebView try
                // to load the URL itself.
                return false
            }

            return super.shouldOverrideUrlLoading(view, url)
        }

    }

    /**
     * After the dialog closes, the WebView is detached from its parent, emptied of child views and
     * history, and destroyed.
     */
    override fun dismiss() {
        super.dismiss()
        dataBinding.webView.run {
            (parent as? ViewGroup)?.removeView(this)

            isFocusable = true
            removeAllViews()
            clearHistory()
            destroy()
        }
    }
}
