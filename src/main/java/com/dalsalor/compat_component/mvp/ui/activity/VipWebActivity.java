/*
 * Shows the member-center web page in an X5 WebView, configures it, exposes two JavaScript bridges
 * to the page, and acts on results from VipWebPresenter. initViews chooses the URL, sets up the
 * WebView and, for a logged-in user, asks the presenter for user info. The page itself is loaded
 * only from showFollowState; when fanUserState is 2 it also fetches an account list, which
 * showFanUsers can render in a full-screen popup. Back navigation walks WebView history first,
 * then finishes the activity, opening MainActivity if isExistMainActivity reports it absent.
 * onResume requests user info again on every resume after the first, and onDestroy tears the
 * WebView down.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Eyes;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.widgets.web_view.BuffX5WebView;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.app.utils.CustomerServiceUtils;
import com.dalsalor.compat_component.mvp.model.entity.FanUserListResult;
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.presenter.BasePresenter;
import com.dalsalor.compat_component.mvp.presenter.VipWebOnErrorConsumer;
import com.dalsalor.compat_component.mvp.presenter.VipWebOnNextConsumer;
import com.dalsalor.compat_component.mvp.presenter.VipWebPresenter;
import com.dalsalor.compat_component.mvp.ui.adapter.AccBindFanPopAdapter;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import config.AppUrls;
import app.contract.VipWebContractModel;
import com.dalsalor.compat_component.mvp.model.VipWebModel;
import com.jess.arms.utils.ArmsUtils;
import app.contract.VipWebContractView;
import com.jess.arms.di.component.AppComponent;
import jsbridge.JsClientBridge;
import com.dalsalor.common_component.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @功能：会员中心
 */
@Route(path = "/user_compat/member_center")
public class VipWebActivity extends BuffBaseActivity<VipWebPresenter> implements VipWebContractView {

    @BindView(R.id.title_titleTv)
    TextView title_titleTv;

    @BindView(R.id.webView)
    BuffX5WebView webView;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    /**
     * Default page; initViews replaces it with a non-empty "url" intent extra, and showFollowState
     * loads it.
     */
    public String url = AppUrls.MEMBER_CENTER_URL;

    /**
     * Inflated on the first showFanUsers call and reused by later calls.
     */
    public View popupView;

    /**
     * Created once around popupView and reused, so later shows only refresh its list and
     * listeners.
     */
    public PopupWindow popupWindow;

    /**
     * initViews already requests user info, so onResume skips its own request on the first resume.
     */
    public boolean isFirstResume = true;

    /**
     * Runs on the main thread for this event tag and passes the int to the page by loading a
     * javascript: URL; for example, type 1 calls Window.setRealName(1).
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "real_name_verified_success") // 实名认证成功
    private void verifiedName(int type) {
        webView.loadUrl("javascript:Window.setRealName(" + type + ")");
    }

    @Override
    public final void initViews() {
        ScreenTools.setCustomDensity(this, getApplication());
        Eyes.translucentStatusBar(VipWebActivity.this, true);

        Intent i = getIntent();
        // A missing extra gives null, and the isEmpty check keeps the default url in that case.
        if (!StringUtil.isEmpty(i.getStringExtra("url"))) {
            url = i.getStringExtra("url");
        }
        Gson gson = new Gson();
        // If the WebView is not bound, setup, the login check and the user-info request are all
        // skipped.
        if (webView == null) {
            return;
        }
        webView.setWebViewClient(pageClient);
        webView.setWebChromeClient(new VipWebChromeClient(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Page script reaches native code through the names jsClient and service; service exposes
        // the JsServiceBridge methods below.
        webView.addJavascriptInterface(new JsClientBridge(webView), "jsClient");
        webView.addJavascriptInterface(new JsServiceBridge(), "service");
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setSavePassword(true); //save the password when login .
        webView.getSettings().setTextZoom(100); //set the text size
        webView.getSettings().setSaveFormData(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.requestFocus();
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // The login check comes after WebView setup, so a logged-out user gets LoginActivity over
        // an empty WebView. User info is requested only when logged in.
        if (!AppParamsUtils.isLogin()) {
            startActivity(new Intent(VipWebActivity.this, LoginActivity.class));
            return;
        }
        mPresenter.getUserInfo(false);
    }

    @Override
    public final int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_vip_web;
    }

    @Override
    public final void setupActivityComponent(AppComponent appComponent) {
        // The presenter is built by hand from a model over the app's repository manager and this
        // view.
        mPresenter = new VipWebPresenter(new VipWebModel(appComponent.repositoryManager()), this);
    }
    /**
     * 返回按钮事件
     */
    @OnClick(R.id.title_backImgV)
    public void onViewClicked(View view) {
        // Matches the hardware back handling in onKeyDown: history first, otherwise finish,
        // opening MainActivity first if it does not exist.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (AppParamsUtils.isExistMainActivity(VipWebActivity.this, MainActivity.class)) {
                VipWebActivity.this.finish();
            } else {
                Intent main = new Intent(VipWebActivity.this, MainActivity.class);
                startActivity(main);
                VipWebActivity.this.finish();
            }
        }
    }

    public final WebViewClient pageClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("VipWebActivity", "shouldOverrideUrlLoading url : " + url);
            // This one fixed address is consumed by returning true, so the WebView neither loads
            // it nor hands it on.
            if (url.equals("http://www.google.com/")) {
                return true;
            }

            try {
                // These schemes are handed to the system with ACTION_VIEW. If no app handles one,
                // startActivity throws, and returning false lets the WebView try the URL itself.
                if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("mailto:") //邮箱
                        || url.startsWith("tel:")//电话
                        || url.startsWith("mqqwpa://") //QQ
                ) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

            } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                return false;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            // onPageStarted and onPageFinished show the bar while each page loads and hide it when
            // loading ends.
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Message 1 reloads the page; showEmpty posts it with a one-second delay, and onDestroy
     * removes pending messages before webView is nulled.
     */
    public final Handler reloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    webView.reload();
                    break;
            }
        }
    };

    @Override
    public final void showFollowState(UserInfoResult result, boolean isSingleLogin) {
        // A true isSingleLogin with a page already shown reloads it and keeps where the user
        // navigated. Otherwise url loads from scratch, as on a first result, where getUrl() is
        // still null.
        if (isSingleLogin && webView.getUrl() != null) {
            webView.reload();
        } else {
            webView.loadUrl(url);
        }
        // fanUserState 为 2 时请求关注账号列表
        if (result.getData().getFanUserState() == 2) {
            // Builds the request here: CustomerServiceUtils fills the params, the call runs on the
            // io scheduler and delivers on the main thread, and it is retried up to 2 times with
            // no delay before the presenter's consumers get the outcome.
            VipWebPresenter presenter = mPresenter;
            HashMap map = new HashMap<>();
            VipWebContractModel model = presenter.mModel;
            CustomerServiceUtils.fillRequestParams(map);
            model.getPopList(map).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new VipWebOnNextConsumer(presenter), new VipWebOnErrorConsumer(presenter));
        }
    }

    @Override
    public final void showMessage(String message) {
        // Besides the toast, this closes the activity.
        ToastUtils.show(Toast.LENGTH_SHORT, message, VipWebActivity.this);
        finish();
    }

    @Override
    public final void showEmpty() {
        // Schedules one reload a second later through reloadHandler.
        reloadHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public final void hideLoading() {
        //跳转MainActivity
        AppParamsUtils.loginOut(this);
        // Clears login state, tells the user to log in again and opens MainActivity; this activity
        // itself is not finished here.
        ToastUtils.show(Toast.LENGTH_SHORT, "您的登录信息已失效，请重新登录!", this);
        Intent intent = new Intent(this, MainActivity.class);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Reset to 0 every time showFanUsers shows the popup.
     */
    public int selectedIndex = 0;

    @Override
    public final void showFanUsers(FanUserListResult result) {
        // A null result or a null or empty list shows no popup.
        if (result == null || result.getDataList() == null || result.getDataList().size() == 0) {
            return;
        }
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.pop_bind_yxf_account, null);
        }
        //设置显示的宽和高
        if (popupWindow == null) {
            // Full-screen and focusable, so it takes touch and key input while shown.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        selectedIndex = 0;

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

        // Each call sets a new layout manager and adapter, so the list shows only the latest
        // result.
        RecyclerView rv_list = popupView.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        AccBindFanPopAdapter adapter = new AccBindFanPopAdapter(this);
        adapter.dataList = result.getDataList();
        adapter.notifyDataSetChanged();
        rv_list.setAdapter(adapter);
        Button bt_left = popupView.findViewById(R.id.bt_left);
        Button bt_right = popupView.findViewById(R.id.bt_right);
        TextView tv_phone = popupView.findViewById(R.id.tv_phone);
        tv_phone.setText(AppParamsUtils.getPhone());
        // The left button, the right button and the dismiss listener all receive this activity.
        bt_left.setOnClickListener(new VipWebCloseClickListener(this));

        popupWindow.setOnDismissListener(new VipWebBindPopDismissListener(this));

        bt_right.setOnClickListener(new VipWebBindClickListener(this));

        //显示PopupWindow窗口
        if (!this.isDestroyed()) {
            // The list arrives asynchronously, and a popup cannot be shown on a destroyed
            // activity's window.
            popupWindow.showAtLocation(title_titleTv, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public final void onDestroy() {
        // Dropping a pending reload first keeps reloadHandler from touching a destroyed WebView.
        reloadHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (webView != null) {
            // The WebView is detached from its parent before it is destroyed and released.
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
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when WebView history exists. Otherwise the activity finishes, and
        // the event still passes to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                if (AppParamsUtils.isExistMainActivity(VipWebActivity.this, MainActivity.class)) {
                    VipWebActivity.this.finish();
                } else {
                    Intent main = new Intent(VipWebActivity.this, MainActivity.class);
                    startActivity(main);
                    VipWebActivity.this.finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }

        // Every resume after the first refreshes user info with true.
        if (!isFirstResume) {
            mPresenter.getUserInfo(true);
        }
        isFirstResume = false;

    }

    public final class JsServiceBridge {
        /**
         * js 打开客服界面
         *
         * @param via 来源
         */

        @JavascriptInterface
        public void enterService(String via) {
            // Does nothing when the user is not logged in.
            if (AppParamsUtils.isLogin()) {
                CustomerServiceUtils.openFloatService(VipWebActivity.this, via, true, null);
            }
        }

        @JavascriptInterface
        public void toWeb(String url) {
            // Opens any non-empty URL from the page in an external handler through ACTION_VIEW.
            if (!StringUtil.isEmpty(url)) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void applyResum() {
            // Requires login. It then opens the work-order service from the cached service list,
            // adding a single label/value option. If there is no cache, nothing happens.
            if (!AppParamsUtils.isLogin()) {
                startActivity(new Intent(VipWebActivity.this, LoginActivity.class));
                return;
            }
            String text = "";
            text = PreferencesUtils.getString(VipWebActivity.this, "service_list_cache");
            if (!StringUtil.isEmpty(text)) {
                ServiceListResult result = new Gson().fromJson(text, ServiceListResult.class);
                JSONArray temp = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("label", "误操作恢复");
                    jsonObject.put("value", "  ");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                temp.put(jsonObject);
                // The cached JSON supplies the URL and token, and the one-item array carries the
                // preset option.
                CustomerServiceUtils.openFishService(VipWebActivity.this, result.getWorkRecMinsUrk(), result.getWorkOrderToken(), 0, temp);
            }
        }


        @JavascriptInterface
        public void gotoYXFService() {
            // Opens the service through CustomerServiceUtils with type 20.
            CustomerServiceUtils.openServiceByType(VipWebActivity.this, 20);
        }
    }
}
