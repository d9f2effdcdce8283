// Stand-in for the Tencent X5 SDK (com.tencent.smtt.sdk.WebViewClient): page-load callbacks of an X5
// WebView; the X5 WebView stand-in forwards android.webkit's callbacks here.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onLoadResource(WebView view, String url) {
    }
}
