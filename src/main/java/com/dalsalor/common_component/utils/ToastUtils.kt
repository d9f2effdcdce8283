/*
 * Shows centered custom-layout toasts. Every entry point funnels into the three-argument
 * showToast, either directly or through showToastOnApp, which uses the application context. Calls
 * made off the main thread or with empty text are dropped without any error.
 */
package com.dalsalor.common_component.utils

import android.content.Context
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.dalsalor.common.utils.AppParamsUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import app.ui.binding.LayoutToastCenterBinding

object ToastUtils {

    /**
     * @param context 用于创建Toast的context
     */
    @JvmStatic
    fun showToast(context: Context, text: String?) {
        showToast(Toast.LENGTH_SHORT, text, context)
    }

    /**
     * @param duration Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     */
    @JvmStatic
    fun showToast(duration: Int, text: String?, context: Context) {
        // Both null and empty text are ignored. A call from a background thread returns without
        // showing anything.
        if (text.isNullOrEmpty() || Looper.myLooper() != Looper.getMainLooper()) return
        //无网络时的异常信息替换为检查网络的提示
        val adaptedText = if (text.contains("No address associated with hostnam")) "请检查网络状态" else text
        val inflater = LayoutInflater.from(context)
        // The binding is inflated without a parent. It is then set as the toast's whole view.
        val binding: LayoutToastCenterBinding = LayoutToastCenterBinding.inflate(inflater, null, false)
        binding.tvToastContent.text = adaptedText
        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = duration
        toast.view = binding.root
        toast.show()
        // The toast is also handed to VdsAgent after it is shown.
        VdsAgent.showToast(toast)
    }

    /**
     * @param text 待显示的文本
     */
    @JvmStatic
    fun showToastOnApp(text: String?) {
        // The application context lets this be called without an Activity.
        showToast(AppParamsUtils.getApplication(), text)
    }

    /**
     * This alias and show, info, error and showError below all reach the same short toast, so none
     * of them differs in appearance.
     */
    @JvmStatic
    fun showToast(text: String?) = showToastOnApp(text)

    @JvmStatic
    fun show(text: String?) = showToastOnApp(text)

    @JvmStatic
    fun show(context: Context, text: String?) = showToast(context, text)

    @JvmStatic
    fun show(duration: Int, text: String?, context: Context) = showToast(duration, text, context)

    @JvmStatic
    fun info(text: String?) = showToastOnApp(text)

    @JvmStatic
    fun error(text: String?) = showToastOnApp(text)

    @JvmStatic
    fun showError(text: String?) = showToastOnApp(text)
}

fun showToastOnApp(text: String?) = ToastUtils.showToastOnApp(text)

/**
 * The JVM name is needed because this extension and the top-level function above would otherwise
 * both compile to showToastOnApp(String).
 */
@JvmName("showToastOnAppExt")
fun String?.showToastOnApp() = ToastUtils.showToastOnApp(this)
