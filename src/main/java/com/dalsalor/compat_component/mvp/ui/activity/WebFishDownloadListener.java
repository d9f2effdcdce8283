package com.dalsalor.compat_component.mvp.ui.activity;

import com.tencent.smtt.sdk.DownloadListener;

import helpers.DensityUtils;

public final class WebFishDownloadListener implements DownloadListener {
    public final WebFishActivity activity;

    public WebFishDownloadListener(WebFishActivity webFishActivity) {
        this.activity = webFishActivity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The callback's own url argument is ignored; the download always uses the static
        // WebFishActivity.url.
        DensityUtils.startDownload(this.activity, WebFishActivity.url);
    }
}
