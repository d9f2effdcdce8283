/*
 * Shows one help entry in an embedded WebView, under a title bar whose back button closes the
 * screen. Intent extras choose the content: a non-zero "id" asks the presenter for the entry,
 * whose HTML answer comes back through showProblemDetail, and a non-empty "url" is loaded
 * directly. initWebView configures the view and its clients. Its URL hook hands two kinds of
 * payment links to other apps as intents. The lifecycle overrides forward pause and resume to the
 * WebView, and onDestroy detaches and destroys it, then clears the field.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import app.contract.CommonProblemView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.di.component.DaggerWebQueComponent;
import com.dalsalor.compat_component.di.module.WebQueModule;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.entity.CommonProblemResult;
import com.dalsalor.compat_component.mvp.presenter.WebQuePresenter;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class WebQueActivity extends BuffBaseActivity<WebQuePresenter> implements CommonProblemView {


    @BindView(R.id.titleLayout)
    TitleLayout titleLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.webView)
    WebView mWebView;
    private int dataId;
    private String title = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWebQueComponent
                .builder()
                .appComponent(appComponent)
                .webQueModule(new WebQueModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ScreenTools.setCustomDensity(this, this.getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        Intent intent = getIntent();
        dataId = intent.getIntExtra("id", 0);
        // getStringExtra gives null when the extra is absent, and that null is what setTitleText
        // receives in initWebView.
        title = intent.getStringExtra("title");
        // 0 is both the default for a missing extra and the "no entry" value, so no request is
        // made and only the url extra, if any, fills the page.
        if (dataId != 0) {
            mPresenter.loadCommonProblem(dataId);
        }
        initWebView();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showProblemDetail(CommonProblemResult.DataBean bean) {
        if (!StringUtil.isEmpty(bean.getAnswer())) {
            // The stylesheet link carries the current time as a query value, so its URL differs on
            // every call and a copy cached under an earlier URL is not reused.
            String html = "<link href=\"https://cdn.example/hybrid/android.css?t=" + System.currentTimeMillis() + "\" rel=\"stylesheet\">" + bean.getAnswer();
            // With a null base URL the answer HTML has no base address for resolving relative
            // links.
            mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            // The same load is repeated to VdsAgent with identical arguments, as is done for the
            // chrome client and loadUrl below.
            VdsAgent.loadDataWithBaseURL(mWebView, null, html, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void showProblemError(String s) {
        // Null or empty error texts produce no toast.
        if (!StringUtil.isEmpty(s)) {
            ToastUtils.show(WebQueActivity.this, s);
        }
    }

    /**
     * Page address from the "url" extra, read in initWebView; it is loaded only when non-empty.
     */
    private String url; //链接

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void initWebView() {
        titleLayout.setTitleText(title);
        // Only the back button acts; both right-hand callbacks are left empty.
        titleLayout.setOnTitleListener(new TitleLayout.TitleListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight1() {

            }

            @Override
            public void onClickRight2() {

            }
        });
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The VdsAgent start and end calls bracket the default progress handling.
                VdsAgent.onProgressChangedStart(view, newProgress);
                super.onProgressChanged(view, newProgress);
                VdsAgent.onProgressChangedEnd(view, newProgress);
            }
        };
        mWebView.setWebChromeClient(wvcc);
        VdsAgent.setWebChromeClient(mWebView, wvcc);
        mWebView.getSettings().setSaveFormData(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setBackgroundColor(2);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8388608 bytes, an 8 MiB app-cache limit. The cache is kept in the
        // app's cache directory, set on the next lines.
        mWebView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        mWebView.getSettings().setAppCachePath(appCachePath);

        mWebView.getSettings().setAllowFileAccess(true);

        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        // MIXED_CONTENT_ALWAYS_ALLOW lets an https page load http subresources; the version check
        // limits the call to Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.reload();

        mWebView.getSettings().setAllowFileAccess(true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The null check covers callbacks that arrive after onDestroy has destroyed the
                // WebView and cleared the field.
                if (mWebView != null) {
                    // A spec of size 0 with mode UNSPECIFIED places no bound, so the WebView
                    // measures itself to the size its finished content asks for.
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    mWebView.measure(w, h);
                }
            }
        });

        // Null and empty both skip the load, leaving the view to whatever showProblemDetail
        // supplies.
        if (!StringUtil.isEmpty(url)) {
            mWebView.loadUrl(url);
            VdsAgent.loadUrl(mWebView, url);
        }

        // A WebView holds one client, so this one replaces the client set above and receives the
        // callbacks from here on.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mWebView != null) {
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    mWebView.measure(w, h);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                LogUtils.d("onLoadResource_url",url);
                super.onLoadResource(view, url);
            }

            // Returning true means the URL went to another app and the WebView does not load it;
            // returning false lets the WebView load it itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs with this payment-scheme prefix are opened as a plain VIEW intent for
                // whatever app handles that scheme.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (isAlipayUrl(url)) {
                    try {
                        // URI_INTENT_SCHEME parses intent-style URIs into a full Intent. Clearing
                        // component and selector and adding BROWSABLE means the target is resolved
                        // only from action, data and categories, never from a class named inside
                        // the URI.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);

                        return true;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    return false;
                }

                return false;
            }

        });
    }

    /**
     * 判读当游当支出链接是支付宝跳转链接
     */
    public boolean isAlipayUrl(String url) {
        // Matching is case-sensitive: the first two checks cover two spellings of one path. The
        // third applies only above M (API 24 and up) and accepts both words anywhere, so
        // ".../platformapi/x?a=startapp" is true there but false on M or below.
        if (url.contains("platformapi/startapp")) {
            return true;
        } else if (url.contains("platformapi/startApp")) {
            return true;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && url.contains("platformapi") && url.contains("startapp")) {
            return true;
        }
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // finish() runs first, and super still receives the event, so its return value is what
        // gets reported.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView resumes after the activity; onPause below pauses it before the activity, the
        // mirror order.
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        mWebView.onPause();
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The view is removed from its parent before destroy(). Setting the field to null
            // afterwards makes the onPageFinished null checks skip late callbacks.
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

}
