/*
 * Shows a page in an X5 WebView with a title bar, no HTTP cache and a JavaScript object named ix.
 * initViews reads the "title", "url" and "noTitle" extras, configures the view, hands page,
 * navigation and download events to separate client classes and loads the address when it is
 * non-empty. A picked image comes back through onActivityResult and is passed to the page through
 * the static filePathCallback, or an empty array when nothing usable was chosen. Back always
 * closes the screen.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.widgets.web_view.BuffX5WebView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;

import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.util.List;

import com.dalsalor.common_component.utils.ToastUtils;

public class WebFishActivity extends BuffBaseActivity<BasePresenter> {
    /**
     * Static, so every instance shares it and the last launch's address replaces earlier ones.
     */
    public static String url;
    public String title = "";
    /**
     * Self-reference the JsBridge uses for toasts and for starting activities.
     */
    public WebFishActivity activity;
    /**
     * Separate from WebActivity's callback; a pending page file request waits here until
     * onActivityResult or clearFilePathCallback answers it once and nulls it.
     */
    public static ValueCallback<Uri[]> filePathCallback;

    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R2.id.progressbar)
    ProgressBar progressbar;
    @BindView(R2.id.webView)
    BuffX5WebView mWebView;

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public final void initViews() {

        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);
        Intent mIntent = getIntent();
        this.activity = this;
        title = mIntent.getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // When "noTitle" is true the title bar is hidden; by default it is shown.
        boolean noTitle = getIntent().getBooleanExtra("noTitle", false);
        if (titleLayout != null) {
            if (noTitle) {
                titleLayout.setVisibility(View.GONE);
            } else {
                titleLayout.setVisibility(View.VISIBLE);
            }
        }
        LogUtils.e("-----FloatWebActivity-----", "initData url : " + url);

        titleLayout.setTitleText(title);
        titleLayout.setRight1Style(R.drawable.icon_open_browser, "");
        titleLayout.setOnTitleListener(new WebFishTitleListener(this));

        mWebView.getSettings().setJavaScriptEnabled(true);// // 设置是否支持js
        mWebView.getSettings().setLoadsImagesAutomatically(true); // 支持自动加载图片
        mWebView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        mWebView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        mWebView.getSettings().setDomStorageEnabled(true); // 开启 DOM storage API 功能
        // LOAD_NO_CACHE fetches every resource from the network rather than the cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.addJavascriptInterface(new JsBridge(), "ix");
        mWebView.setWebChromeClient(new WebFishChromeClient(this));
        mWebView.setWebViewClient(new WebFishViewClient(this));
        mWebView.setDownloadListener(new WebFishDownloadListener(this));

        // With no address nothing is loaded and the view stays blank.
        if(!StringUtil.isEmpty(url)){
            mWebView.loadUrl(url);
        }
    }


    /**
     * Empty: no presenter is built for this screen.
     */
    @Override
    public final void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("-----FloatWebActivity-----", "onActivityResult resultCode ：" + resultCode);
        LogUtils.e("-----FloatWebActivity-----", "onActivityResult requestCode ：" + requestCode);
        // Only the picker's request code 188 is handled; any other result is ignored.
        if (requestCode == 188) {
            if (resultCode == RESULT_OK) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty selection still answers the page with an empty array so its request
                // does not stay pending.
                if (selectList.isEmpty()) {
                    clearFilePathCallback();
                    return;
                }
                LocalMedia localMedia = selectList.get(0);
                // The compressed copy is preferred, then the original path; with neither the
                // request is answered empty.
                String path = localMedia.getCompressPath();
                if (path == null || path.isEmpty()) {
                    path = localMedia.getPath();
                }
                if (path == null || path.isEmpty()) {
                    clearFilePathCallback();
                    return;
                }
                File file = new File(path);
                Uri fileUri = Uri.fromFile(file);
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(new Uri[]{fileUri});
                    //Let go of the reference to avoid memory leaks
                    filePathCallback = null;
                }
            } else {
                clearFilePathCallback();
            }
        }

    }

    /**
     * Answers a pending request with an empty array and drops it; does nothing when none is
     * pending.
     */
    public final void clearFilePathCallback() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[0]);
            filePathCallback = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            if (mWebView.getParent() != null) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.setFocusable(true);
            mWebView.removeAllViews();
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen at once, without stepping through page history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        // No null check: the binding is required, and onDestroy, which nulls the field, comes
        // after onPause.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    /**
     * Exposed to page scripts as ix, for example ix.onCloseView().
     */
    public final class JsBridge {
        @JavascriptInterface
        public void onCloseView() {
            finish();
        }

        @JavascriptInterface
        public void onHandleTip(String tip) {
            ToastUtils.show(Toast.LENGTH_SHORT, tip, activity);
        }

        @JavascriptInterface
        public void leaveWebview(String url) {
            try {
                // Parses an intent: URI from the page; adding BROWSABLE and clearing component and
                // selector leaves the system to pick only an activity that accepts browsable
                // links, not one the page names. A bad URI or no matching app is caught and only
                // printed.
                Intent intent = Intent.parseUri(url,
                        Intent.URI_INTENT_SCHEME);
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setComponent(null);
                intent.setSelector(null);
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void onClipboard(String string) {
            // Copies the page's text and confirms with a toast.
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setText(string);
            ToastUtils.show(Toast.LENGTH_SHORT, "复制成功", activity);
        }
    }
}
