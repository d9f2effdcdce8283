/*
 * Adapts the platform android.webkit.WebView to WebViewContract, giving every instance its own
 * ObserverManager built around itself and using the view's own context as attach context.
 */
package com.dalsalor.common_component.widgets.web_view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

import observer.ObserverManager

class BuffSystemWebView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defAttrsStyle: Int = 0
) : WebView(context, attributeSet, defAttrsStyle), WebViewContract {

    override val observerManager: ObserverManager = ObserverManager(this)

    override fun getAttachContext(): Context = context
}
