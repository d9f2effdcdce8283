package com.dalsalor.compat_component.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common_component.widgets.web_view.BuffX5WebView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.view.TitleLayout;

/**
 * The NetEase games page: loads the link it is opened with ("url"), or, when opened without one
 * (as after signing in), the link last saved under "netease_url". Back goes back within the page
 * first.
 */
@Route(path = "/netease_compat/h5")
public class WebNeteaseActivity extends AppCompatActivity {

    public BuffX5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_netease);
        TitleLayout titleLayout = findViewById(R.id.title_layout);
        titleLayout.setTitleText("网易游戏");
        webView = findViewById(R.id.web_netease);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            url = PreferencesUtils.getString(this, "netease_url");
        }
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
