package com.dalsalor.compat_component.mvp.ui.activity;

import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Title bar of the web page: back goes back in the page's history first and closes the screen
 * when there is none. The right buttons do nothing.
 */
public final class WebActivityTitleListener implements TitleLayout.TitleListener {
    public final WebActivity activity;

    public WebActivityTitleListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickBack() {
        if (activity.webView != null && activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onClickRight1() {

    }

    @Override
    public void onClickRight2() {

    }
}
