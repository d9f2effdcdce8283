/*
 * Tencent WebChromeClient for the VIP web page. It mirrors the page's load progress into the
 * activity's progress bar and the page title into the title TextView. Either update is skipped
 * when its view is null.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public final class VipWebChromeClient extends WebChromeClient {
    public final VipWebActivity vipWebActivity;

    public VipWebChromeClient(VipWebActivity vipWebActivity) {
        this.vipWebActivity = vipWebActivity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        // The GrowingIO progress start and end calls come in pairs, so the early return below also
        // makes the end call.
        VdsAgent.onProgressChangedStart(webView, progress);
        if (vipWebActivity.progressBar == null) {
            VdsAgent.onProgressChangedEnd(webView, progress);
            return;
        }
        // At 100 the bar is hidden; any other value, such as 40, shows the bar and sets it to that
        // value.
        if (progress == 100) {
            vipWebActivity.progressBar.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(vipWebActivity.progressBar, View.GONE);
        } else {
            vipWebActivity.progressBar.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(vipWebActivity.progressBar, View.VISIBLE);
            vipWebActivity.progressBar.setProgress(progress);
        }
        VdsAgent.onProgressChangedEnd(webView, progress);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        // The superclass runs first, and then the title is copied into the TextView when it
        // exists.
        super.onReceivedTitle(webView, title);
        TextView titleTv = vipWebActivity.title_titleTv;
        if (titleTv != null) {
            titleTv.setText(title);
        }

    }
}
