/*
 * Hosts a membership web page in a WebView and keeps the app's stored login data in step with it.
 * initData sets up the WebView and exposes two JavaScript bridges. It then either opens
 * LoginActivity or calls aK.loadUserInfo(false), and onResume repeats that call with true on every
 * resume after the first. onUserInfoLoaded saves the merged user data and either loads url or
 * reloads the current page, while reloadWebViewDelayed and the real-name event also act on the
 * page. A fan-account popup, shown from onFanUserList, reports its outcome through bindResult when
 * it is dismissed.
 */
package com.dalsalor.buff.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.di.component.ActivityComponent11;
import com.dalsalor.buff.app.config.AppUrls;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.AccountUtils;
import com.dalsalor.buff.app.utils.ActivityNavigator;
import com.dalsalor.buff.mvp.contract.VipWebContract;
import com.dalsalor.buff.mvp.model.entity.FanUserListResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.presenter.VipWebPresenter;
import com.dalsalor.buff.mvp.ui.adapter.AccBindFanPopAdapter;
import com.dalsalor.common.jssdk.WebInterface;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.google.gson.Gson;
import com.jess.arms.c.e;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class VipWebActivity extends BuffBaseActivity<VipWebPresenter> implements VipWebContract.View {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title_titleTv)
    TextView title_titleTv;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    /**
     * Start page. initData replaces it with a non-empty "url" extra, and onUserInfoLoaded loads it
     * whenever it is not reloading.
     */
    String url = AppUrls.VIP_WEB_URL;
    /**
     * True until the first onResume ends, so the resume right after creation does not repeat the
     * loadUserInfo call already made in initData.
     */
    boolean firstLoad = true;
    /**
     * Created in initData and used only to serialize user data into preferences.
     */
    Gson gson;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vip_web;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.a.a.a_2 appComponent) {
        ActivityComponent11
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ScreenTools.setCustomDensity(this,getApplication());
        Eyes.translucentStatusBar(this,true);

        Intent intent = getIntent();
        // An empty or absent extra keeps the default from AppUrls.
        if (!StringUtil.isEmpty(intent.getStringExtra("url")))
            url = intent.getStringExtra("url");

        gson = new Gson();


        // Without the bound WebView nothing below runs, including the login check.
        if (webView == null)
            return;
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar == null)
                    return;

                // At 100 the bar is hidden. Any lower value shows it with that progress, so a
                // report of 40 shows the bar with progress 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Whenever the WebView reports a page title, it replaces the toolbar text.
                if(title_titleTv!=null) {
                    title_titleTv.setText(title);
                }
            }

        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);//使用WideViewport方式
        webView.getSettings().setLoadWithOverviewMode(true);
        // Page scripts reach the app through these two names: jsClient for the shared WebInterface
        // and service for ServiceJsInterface below.
        webView.addJavascriptInterface(WebInterface.create(this), "jsClient");//WEBJS与ANDROID交互接口
        webView.addJavascriptInterface(new ServiceJsInterface(), "service");//WEBJS与ANDROID交互接口
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setSavePassword(true);//设置是否缓存密码
        webView.getSettings().setTextZoom(100);
        webView.getSettings().setSaveFormData(true);//设置是否缓存表单数据
        webView.getSettings().setGeolocationEnabled(true);//支持H5的Web Geolocation功能
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Without a login only LoginActivity is started. The page itself is loaded only from
        // onUserInfoLoaded, never from here.
        if (!AppParamsUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        }else { //加载自己服务器的用户信息为登录信息
            // Passing false marks this first request apart from the later ones in onResume, which
            // pass true.
            aK.loadUserInfo(false);
        }
    }

    /**
     * Shared navigation client: it sends some URL schemes to other apps and drives the progress
     * bar's visibility at page start and finish.
     */
    private WebViewClient webViewClient = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("VipWebActivity","shouldOverrideUrlLoading url : "+url);
            // Navigation to this exact address is swallowed: returning true stops the WebView from
            // loading it and nothing else happens.
            if(url.equals("http://www.google.com/"))
                return true;
            try {
                // Payment, chat, mail and phone schemes are passed to the system with ACTION_VIEW,
                // and returning true keeps the WebView from loading them.
                if (url.startsWith("weixin://") || url.startsWith("alipays://")
                        || url.startsWith("mailto:") || url.startsWith("tel:")
                        || url.startsWith("mqqwpa://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                // If no app accepted the intent, returning false lets the WebView try the URL
                // itself.
                return false;
            }

            // All other URLs get the default WebView handling.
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
    };

    @Override
    public void showMessage(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }

    public void launchIntent(@NonNull Intent intent) {
        e.a(intent);
        com.jess.arms.c.a_2.a(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is resumed and paused together with the activity, so page timers and media
        // follow the activity's lifecycle.
        webView.onResume();
        // The first resume only clears firstLoad. Each later resume, such as coming back from
        // LoginActivity, calls loadUserInfo(true).
        if(!firstLoad)
            aK.loadUserInfo(true);
        firstLoad = false;
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed reloads are dropped first. Otherwise a message posted by
        // reloadWebViewDelayed could reach handleMessage after webView is set to null.
        reloadHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (webView != null) {
            // Detaching the WebView from its parent before destroy leaves no layout holding the
            // destroyed view.
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
        }
        if (webView != null) {
            webView.setFocusable(true);
            webView.removeAllViews();
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first walks the WebView history. Only when no history is left does it leave the
            // screen.
            if(webView.canGoBack()){
                webView.goBack();
                return true;
            }else{
                // When isExistMainActivity reports false, MainActivity is started before finishing
                // so the user lands there. Both branches then fall through to the default key
                // handling.
                if(AppParamsUtils.isExistMainActivity(this, MainActivity.class)) {
                    this.finish();
                }else{
                    startActivity(new Intent(this, MainActivity.class));
                    this.finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.title_backImgV})
    public void onViewClicked(View view) {
        // The toolbar back button follows the same logic as the back key in onKeyDown.
        switch (view.getId()) {
            case R.id.title_backImgV:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (AppParamsUtils.isExistMainActivity(this, MainActivity.class)) {
                        this.finish();
                    } else {
                        startActivity(new Intent(this, MainActivity.class));
                        this.finish();
                    }
                }
                break;
        }
    }

    /**
     * 获取用户信息后，设置保存数据，并重新载入网页
     */
    @Override
    public void onUserInfoLoaded(UserInfoResult userInfoResult, boolean reload) {
        // A new wrapper holds the received data. Phone, token and sdk token are taken from
        // AppParamsUtils before the whole object is saved as JSON under login_data.
        UserInfoResult userInfoResult1 = new UserInfoResult();
        userInfoResult1.setData(userInfoResult.getData());
        userInfoResult1.getData().setPhone(AppParamsUtils.getUserData().getPhone());//保存之前登录获取的电话掩码
        userInfoResult1.getData().setToken(AppParamsUtils.getToken());//保存之前登录获取的token
        userInfoResult1.getData().setSdkToken(AppParamsUtils.getSdkToken());//保存之前登录获取的sdktoken
        PreferencesUtils.putString(this, "login_data", gson.toJson(userInfoResult1.getData()));

        // With reload set and a page already shown, the current page is refreshed. Otherwise url
        // is loaded from scratch, as after the false request from initData or when getUrl is still
        // null.
        if (reload && webView.getUrl() != null) {
            webView.reload();
        } else {
            webView.loadUrl(url);
        }

        // A fan user state of 2 hands over to aK.onLoginInvalid, after the page load above has
        // already started.
        if(userInfoResult.getData().getFanUserState() == 2) {
            aK.onLoginInvalid();
        }

    }

    @Override
    public void onLoadFailed(String message) {
        // Any failure shows the message and closes the screen.
        ToastUtils.show(this, message);
        this.finish();
    }

    //登录过期
    @Override
    public void onLoginInvalid() {
        // Local login data is cleared before the toast and the jump to MainActivity through
        // launchIntent.
        AppParamsUtils.loginOut(this);
        ToastUtils.show(this, "\u60a8\u7684\u767b\u5f55\u4fe1\u606f\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55!");
        launchIntent(new Intent(this, MainActivity.class));
    }

    //如果有粉丝可用账号，显示绑定弹框
    @Override
    public void onFanUserList(FanUserListResult result) {
        // A null result, a null list or an empty list shows nothing.
        if (result != null && result.getDataList() != null && result.getDataList().size() != 0) {
            showBindPopup(result);
        }
    }

    @Override
    public void reloadWebViewDelayed() {
        // Posts message 1, which reloadHandler turns into webView.reload after 1000 ms.
        reloadHandler.sendEmptyMessageDelayed(1,1000);
    }

    /**
     * The popup and its view are created once and reused across calls, while the listeners and the
     * list adapter are replaced on each call.
     */
    PopupWindow popupWindow;
    View popupView;
    public void showBindPopup(FanUserListResult result) {
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.pop_bind_yxf_account, null);
        }

        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        // Reset so that any dismissal without confirming reports 0.
        bindResult = 0;//重置绑定值

        // A background drawable together with outside touchable lets a touch outside the content
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        RecyclerView recyclerView = popupView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AccBindFanPopAdapter adapter = new AccBindFanPopAdapter(this);
        adapter.setFanUsers(result.getDataList());
        recyclerView.setAdapter(adapter);

        Button btn_left = popupView.findViewById(R.id.bt_left);
        final Button btn_right = popupView.findViewById(R.id.bt_right);
        TextView tv_phone = popupView.findViewById(R.id.tv_phone);

        tv_phone.setText(AppParamsUtils.getPhone());
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Runs on every dismissal, whether from either button or an outside touch, and reports the
        // current bindResult.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AccountUtils.notifyBindResult(VipWebActivity.this, bindResult);
            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss because dismiss calls the dismiss listener, which reads
                // bindResult right away. The confirm path then calls aK.submitAction.
                bindResult = 1;

                popupWindow.dismiss();
                aK.submitAction(VipWebActivity.this);
            }
        });

        // isDestroyed exists only from API 17 on. A destroyed activity has no window to host the
        // popup, so the popup is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())
            return;

        popupWindow.showAtLocation(title_titleTv, Gravity.CENTER, 0, 0);
    }

    int  bindResult = 0; //登录更改标识,0=无更改，1=确认切换
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch webView.
     */
    Handler reloadHandler = new Handler(){ //用于延时刷新网页
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1)
                webView.reload();
        }
    };

    //接口回调，在认证成功后通知H5修改认证信息
    @Subscriber(mode = ThreadMode.MAIN,tag = "real_name_verified_success")
    private void verifiedName(int event) {
        // The int from the event is placed straight into a script call, so an event of 1 runs
        // javascript:Window.setRealName(1).
        webView.loadUrl("javascript:Window.setRealName("+event+")");
    }

    /**
     * javascript通过该对象调用APP的方法
     */
    public class ServiceJsInterface {

        @JavascriptInterface
        public void enterService(String url) {
            // Calls made without a login are ignored.
            if (AppParamsUtils.isLogin()) {
                ActivityNavigator.openService(VipWebActivity.this, url, true, null);
            }
        }

        @JavascriptInterface
        public void gotoYXFService() {
            ActivityNavigator.openServicePage(VipWebActivity.this, 20);
        }

        @JavascriptInterface
        public void applyResum() {
            ActivityNavigator.openReportPage(VipWebActivity.this, "","\u8bef\u64cd\u4f5c\u6062\u590d","","");
        }

        @JavascriptInterface
        public void toWeb(String url) {
            // An empty url is ignored. Any other url is handed to an external app through
            // ACTION_VIEW.
            if (!StringUtil.isEmpty(url)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                VipWebActivity.this.startActivity(intent);
            }
        }
    }

}
