/*
 * Members the two WebView classes here share; loadUrl, getUrl and clearHistory are met by the
 * inherited WebView methods.
 */
package com.dalsalor.common_component.widgets.web_view

import android.content.Context

import observer.ObserverManager

interface WebViewContract {

    fun getAttachContext(): Context

    fun loadUrl(url: String)

    fun getUrl(): String?

    fun clearHistory()

    val observerManager: ObserverManager
}
