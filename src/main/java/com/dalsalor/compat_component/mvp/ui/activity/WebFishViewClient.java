/*
 * Decides per link whether the customer service WebView loads it or the system opens it, and shows
 * the activity's progressbar from page start to page finish.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Page client of the customer service page: app schemes (WeChat, Alipay, mail, phone, QQ) go to
 * the system, and the progress bar shows while a page loads.
 */
public final class WebFishViewClient extends WebViewClient {
    public final WebFishActivity activity;

    public WebFishViewClient(WebFishActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:")
                || url.startsWith("tel:") || url.startsWith("mqqwpa://")) {
            // Returning true tells the WebView the link is handled; if no app takes the Intent and
            // startActivity throws, false lets the WebView try it itself.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The null check covers a progressbar that the activity has not set.
        if (activity.progressbar != null) {
            activity.progressbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (activity.progressbar != null) {
            activity.progressbar.setVisibility(View.GONE);
        }
    }
}
