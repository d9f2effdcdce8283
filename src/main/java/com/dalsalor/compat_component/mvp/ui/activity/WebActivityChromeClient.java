package com.dalsalor.compat_component.mvp.ui.activity;

import android.net.Uri;
import android.view.View;

import com.dalsalor.common_component.utils.permission.Permission;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import kotlin.Unit;

/**
 * Chrome client of the web page: the progress bar follows the load, the page's title shows in the
 * title bar, and a file input opens the picker once storage access is granted (the choice comes
 * back in onActivityResult).
 */
public final class WebActivityChromeClient extends WebChromeClient {
    public final WebActivity activity;

    public WebActivityChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (activity.progressBar == null) {
            return;
        }
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (activity.titleLayout != null) {
            activity.titleLayout.setTitleText(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        WebActivity.filePathCallback = filePathCallback;
        Permission.INSTANCE.requestStoragePermissionWithCancel(activity, () -> {
            activity.openFileChooser();
            return Unit.INSTANCE;
        }, () -> {
            activity.clearFilePathCallback();
            return Unit.INSTANCE;
        });
        return true;
    }
}
