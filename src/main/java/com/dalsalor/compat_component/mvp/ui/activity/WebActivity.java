package com.dalsalor.compat_component.mvp.ui.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.jess.arms.utils.Preconditions;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common_component.widgets.web_view.BuffX5WebView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.R2;
import com.dalsalor.compat_component.app.view.TitleLayout;
import com.dalsalor.compat_component.mvp.model.WebModel;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.dalsalor.compat_component.mvp.presenter.WebPresenter;
import com.dalsalor.compat_component.mvp.presenter.BindWechatConsumer;
import com.dalsalor.compat_component.app.utils.ErrorLogConsumer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import com.jess.arms.di.component.AppComponent;

import app.contract.WebContractModel;
import app.contract.BindWechatView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jsbridge.JsClientBridge;


import org.jetbrains.annotations.Nullable;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import com.jess.arms.integration.IRepositoryManager;

import com.alibaba.android.arouter.launcher.ARouter;


import com.dalsalor.common_component.utils.ToastUtils;

/**
 * 跳转路由
 * {@link WebActivity#start(Context, String)}
 */
@Route(path = "/common_compat/web")
public class WebActivity extends FullScreenWebActivity<WebPresenter> implements BindWechatView {
    /**
     * Static, so it is shared by every WebActivity instance; each answer passes a value once and
     * then nulls it, leaving room for the next request.
     */
    public static ValueCallback<Uri[]> filePathCallback;

    /**
     * Set by ARouter injection, then read again from the intent in initData.
     */
    @Autowired
    public String url = "";
    /**
     * All four bindings are optional and may be null, which is why many uses check first.
     */
    @Nullable
    @BindView(R2.id.status_bar_placeholder)
    View statusBarPlaceholder;
    @Nullable
    @BindView(R2.id.webView)
    BuffX5WebView webView;
    @Nullable
    @BindView(R2.id.titleLayout)
    TitleLayout titleLayout;
    @Nullable
    @BindView(R2.id.progressbar)
    ProgressBar progressBar;
    /**
     * Sent back to the page by DiscountJsBridge.getLoginData; null when the "account" extra is
     * missing.
     */
    public String account = "";
    /**
     * From the "key_pay_mode" extra; chooses startActivityForResult for outside apps and allows
     * the Referer header.
     */
    public boolean payMode = false;

    public Intent intent;

    public final PageLoadClient webViewClient = new PageLoadClient();


    /**
     * Lets ordinary links load in the WebView, hands app schemes to other apps and toggles the
     * progress bar around each page load.
     */
    private final class PageLoadClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("WebActivity", "shouldOverrideUrlLoading url : " + url);
            // This exact address is consumed and never loaded; any other form, such as one without
            // the trailing slash, falls through.
            if (url.equals("http://www.google.com/")) {
                return true;
            }
            // If starting the outside app throws, for example when no app handles the scheme,
            // returning false lets the WebView try the URL itself.
            try {
                // 处理自定义URL Scheme。
                if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("mailto:") //邮件
                        || url.startsWith("tel:")//电话
                        || url.startsWith("mqqwpa://") //QQ
                ) {
                    Intent customIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    // Request code 1002 is matched in onActivityResult, which closes this screen
                    // when the outside app returns.
                    if (payMode) {
                        startActivityForResult(customIntent, 1002);
                    } else {
                        startActivity(customIntent);
                    }
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Hides the progress bar here as well as in onPageFinished, so it goes away whichever signal
     * arrives first.
     */
    @Override
    public final void onLoadFinished() {
        super.onLoadFinished();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Reloads so the page is fetched again now that the user has logged in.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void loginSuccess(UserDataBean m) {
        webView.reload();
    }

    /**
     * Passes the event's int to the page; for m = 1 the loaded URL is
     * javascript:Window.setRealName(1).
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "real_name_verified_success")
    private void verifiedName(int m) {
        webView.loadUrl("javascript:Window.setRealName(" + m + ")");
    }

    /**
     * Sends the authorization code from a WeChat SDK reply to the server to bind WeChat to the
     * current account.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "wechat_login")
    private void vipPop(SendAuth.Resp resp) {
        // Without a login there is no account to bind, so the reply is dropped and no request is
        // made.
        if (!AppParamsUtils.isLogin()) {
            return;
        }
        LogUtils.d("UserInfoActivity", "....微信 SDK 授权成功 code:" + resp.code);
        // 将授权 code 提交给服务端绑定微信
        WebPresenter presenter = this.mPresenter;
        String code = resp.code;
        HashMap map = new HashMap<>();
        map.put("code", code);
        // The request runs on the io scheduler and its result arrives on the main thread;
        // RetryWithDelay(2, 0) retries a failure up to two more times with no wait. Success goes
        // to BindWechatConsumer with the presenter and code, errors to ErrorLogConsumer.
        presenter.mModel.wechatBind(presenter.buildJsonBody(map))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new BindWechatConsumer(presenter, code), new ErrorLogConsumer(3));
    }

    /**
     * Starts WeChat authorization; the WXAPI instance is created on the presenter once and reused
     * on later calls.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "wechart_auth")
    private void weChatAuth(String type) {
        WebPresenter presenter = this.mPresenter;
        if (presenter.wxApi == null) {
            presenter.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        presenter.wxApi.sendReq(req);
        LogUtils.d(presenter.getClass().getSimpleName(), " weChatAuth.......");
    }


    /**
     * Launches this screen with only the "url" extra, so pay mode, account and cache clearing all
     * take their defaults.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(TAG, "onActivityResult resultCode ：" + resultCode);
        LogUtils.e(TAG, "onActivityResult requestCode ：" + requestCode);
        // 188 is the picker request from openFileChooser; 1002 is the outside-app payment request.
        if (requestCode == 188) {
            if (resultCode == RESULT_OK) {
                // 图片、视频、音频选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty selection still answers the page, with an empty array, so its file
                // request does not stay pending.
                if (selectList.isEmpty()) {
                    clearFilePathCallback();
                    return;
                }
                LocalMedia localMedia = selectList.get(0);
                // Prefers the compressed copy and falls back to the original path when none was
                // made.
                String path = localMedia.getCompressPath();
                if (path == null || path.isEmpty()) {
                    path = localMedia.getPath();
                }
                if (path == null || path.isEmpty()) {
                    clearFilePathCallback();
                    return;
                }
                File file = new File(path);
                /*
                 * Convert the file object to a URI
                 * @see Uri#fromFile(File)
                 */
                Uri fileUri = Uri.fromFile(file);
                if (filePathCallback != null) {
                    /*
                     * Send the file's URI to the internal callback method.
                     * Using an array as multiple file selection is optional
                     */
                    filePathCallback.onReceiveValue(new Uri[]{fileUri});
                    //Let go of the reference to avoid memory leaks
                    filePathCallback = null;
                }
            } else {
                // Cancelled or failed picks also answer the page with an empty array.
                clearFilePathCallback();
            }
        } else if (requestCode == 1002) {//支付回调
            // Returning from the outside payment app ends this screen whatever the result code.
            finish();
        }
    }

    /** Opens the image picker for the page's file input; the choice arrives under request code 188. */
    public final void openFileChooser() {
        new MediaPickerLauncher(this, PictureMimeType.ofImage()).invoke();
    }

    /**
     * Answers a pending request with an empty array and releases it; does nothing when none is
     * pending.
     */
    public final void clearFilePathCallback() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[0]);
            filePathCallback = null;
        }
    }

    /**
     * Builds the presenter by hand: a WebModel over the repository manager, then a WebPresenter
     * with this screen as its view. Each Preconditions.checkNotNull throws at once if the
     * component returns null.
     */
    @Override
    public final void injectComponent(AppComponent appComponent) {
        // 组件注入：创建 WebModel 与 WebPresenter
        IRepositoryManager repositoryManager = appComponent.repositoryManager();
        Preconditions.checkNotNull(repositoryManager, "Cannot return null from a non-@Nullable component method");
        WebModel model = new WebModel(repositoryManager);
        Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        WebPresenter presenter = new WebPresenter(model, this);
        Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        this.mPresenter = presenter;
    }

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    /**
     * ARouter injection runs first, but the url it sets is replaced by the direct read below; the
     * WebView is configured only after the null check.
     */
    @Override
    public final void initData() {
        ARouter.getInstance().inject(this);
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.setStatusBarLightMode(this, Color.WHITE);

        intent = getIntent();
        url = intent.getStringExtra("url");
        account = intent.getStringExtra("account");
        payMode = intent.getBooleanExtra("key_pay_mode", false);
        String payDomain = intent.getStringExtra("key_pay_domain");
        boolean clearCache = intent.getBooleanExtra("clearCache", false);
        LogUtils.i("WebActivity", "WebActivity url : " + url);
        if (titleLayout != null)
            titleLayout.setOnTitleListener(new WebActivityTitleListener(this));
        // A missing WebView is reported to Bugly as a caught exception, not thrown, and the screen
        // closes before any setting is applied.
        if (webView == null) {
            CrashReport.postCatchedException(new IllegalStateException("WebView is null： " + url));
            finish();
            return;
        }
        if (clearCache) {
            // Passing false clears the in-memory cache and leaves files on disk; this runs only
            // when the "clearCache" extra is true.
            webView.clearCache(false);
        }
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebActivityChromeClient(this));
        WebView.setWebContentsDebuggingEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Page scripts reach DiscountJsBridge as GetDisCountAccount and JsClientBridge as
        // jsClient, for example GetDisCountAccount.getLoginData().
        webView.addJavascriptInterface(new DiscountJsBridge(), "GetDisCountAccount");
        webView.addJavascriptInterface(new JsClientBridge(webView), "jsClient");

        WebSettings webSeting = webView.getSettings();
        webSeting.setBuiltInZoomControls(true);
        webSeting.setTextZoom(100);
        webSeting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 适应内容大小
        webSeting.setSavePassword(true);
        webSeting.setSaveFormData(true);// 保存表单数据
        webSeting.setGeolocationEnabled(true);// 启用定位
        webSeting.setDomStorageEnabled(true);// DOM Storage
        webView.requestFocus();
        webSeting.setJavaScriptCanOpenWindowsAutomatically(true);
        // The header map stays empty unless pay mode is on and the pay domain extra is non-empty;
        // then the page request carries that domain as Referer.
        Map<String, String> extraHeaders = new HashMap<>();
        if (payMode && !TextUtils.isEmpty(payDomain)) {
            extraHeaders.put("Referer", payDomain);
        }
        webView.loadUrl(url, extraHeaders);
    }

    @Override
    @Nullable
    public final TitleLayout getTitleLayout() {
        return titleLayout;
    }

    @Override
    @Nullable
    public final BuffX5WebView getWebView() {
        return webView;
    }

    @Override
    @Nullable
    public final View getStatusBarPlaceholder() {
        return statusBarPlaceholder;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history; only when there is none does it leave the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            }
            // If MainActivity is not already running it is started before finishing, so leaving
            // this screen lands in the app.
            if (AppParamsUtils.isExistMainActivity(this, MainActivity.class)) {
                finish();
            } else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
        // Reached for every key, including Back after finish() has been called.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        // The WebView is paused before the activity and, in onResume, resumed after it.
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The view is detached from its parent before destroy(), and the field is nulled so later
        // callbacks see no WebView.
        if (webView != null) {
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.setFocusable(true);
            webView.removeAllViews();
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public final void showWechatBindResult(BindWechatRsult result, String code) {
        // A code of 0 means the bind succeeded and the page gets
        // javascript:Window.setBindWeChat(1); any other code shows the server's message.
        if (result.getCode() == 0) {
            ToastUtils.show(Toast.LENGTH_SHORT, "微信授权成功", this);
            webView.loadUrl("javascript:Window.setBindWeChat(" + 1 + ")");
        } else {
            ToastUtils.show(Toast.LENGTH_SHORT, result.getMessage(), this);
        }
    }

    /**
     * 折扣福利
     */
    public final class DiscountJsBridge {
        /**
         * Closes the screen whatever payResult the page passes.
         */
        @JavascriptInterface
        public void continuePay(int payResult) {
            finish();
        }


        @JavascriptInterface
        public void copyAccount(String account) {
            // Puts the page-supplied text on the clipboard; the parameter hides the account field
            // of the same name.
            LogUtils.d("copyAccount:", "account=" + account);
            ((android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setText(account);
        }

        @JavascriptInterface
        public String getLoginData() {
            // Returns the "account" extra read in initData, which may be null.
            LogUtils.d("account====", account);
            return account;
        }
    }

}
