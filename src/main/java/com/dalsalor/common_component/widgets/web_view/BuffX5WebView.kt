/*
 * Adapts the X5 WebView from com.tencent.smtt.sdk to WebViewContract with one ObserverManager per
 * instance and the view's context as attach context; ControlViewParentWebView extends this open
 * class.
 */
package com.dalsalor.common_component.widgets.web_view

import android.content.Context
import android.util.AttributeSet

import com.tencent.smtt.sdk.WebView

import observer.ObserverManager

open class BuffX5WebView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defAttrsStyle: Int = 0
) : WebView(context, attributeSet, defAttrsStyle), WebViewContract {

    override val observerManager: ObserverManager = ObserverManager(this)

    override fun getAttachContext(): Context = context
}
