package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * Title bar of the customer service page: back closes it, the right button opens the page's url
 * in the browser.
 */
public final class WebFishTitleListener implements TitleLayout.TitleListener {
    public final WebFishActivity activity;

    public WebFishTitleListener(WebFishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickBack() {
        activity.finish();
    }

    @Override
    public void onClickRight1() {
        if (!TextUtils.isEmpty(WebFishActivity.url)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WebFishActivity.url)));
        }
    }

    @Override
    public void onClickRight2() {

    }
}
