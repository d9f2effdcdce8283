package com.dalsalor.compat_component.mvp.ui.activity;

import com.tencent.smtt.sdk.DownloadListener;

import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;

public final class WebFishDownloadListener implements DownloadListener {
    public final WebFishActivity activity;

    public WebFishDownloadListener(WebFishActivity webFishActivity) {
        this.activity = webFishActivity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The callback's own url argument is handed to
        // the system viewer, which downloads it.
        CustomerServiceUtils.openUrlForResult(this.activity, url, 0);
    }
}
