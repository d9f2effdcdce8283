/*
 * Hosts a WebView page with a header label that leads to a details page. Setup registers on the
 * event bus and turns on JavaScript with a "jsClient" bridge. It sends app-scheme links to the
 * system and opens every other link in WebActivity. Both clients drive the progress bar, and the
 * page at AppUrls.INCOME_HOME is then loaded. Bus events show or hide the detail label and reload
 * the page on login or logout. The registration made in setup is undone in onDestroyView, so the
 * two must stay paired.
 */
package com.dalsalor.buff.mvp.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.buff.R;
import com.dalsalor.buff.app.config.AppUrls;
import com.dalsalor.buff.di.component.IncomeCenterComponent;
import com.dalsalor.buff.mvp.contract.IncomeCenterContract;
import com.dalsalor.buff.mvp.presenter.IncomeCenterFragmentPresenter;
import com.dalsalor.buff.mvp.ui.activity.LoginActivity;
import com.dalsalor.buff.mvp.ui.activity.WebActivity;
import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.jssdk.WebInterface;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.c.e;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 收益中心
 * A simple {@link Fragment} subclass.
 * Use the {@link IncomeCenterFragmentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IncomeCenterFragmentFragment extends BaseFragment<IncomeCenterFragmentPresenter> implements IncomeCenterContract.IncomeCenterView {

    @BindView(R.id.tv_income_detail)
    TextView tvIncomeDetail;
    @BindView(R.id.title_titleTv)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;

    public static IncomeCenterFragmentFragment newInstance() {
        IncomeCenterFragmentFragment fragment = new IncomeCenterFragmentFragment();
        return fragment;
    }

    /**
     * Builds IncomeCenterComponent from the app component and this view, then injects into this
     * fragment.
     */
    @Override
    public void a(@NonNull com.jess.arms.a.a.a_2 appComponent) {
        IncomeCenterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View a(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_income_center, container, false);
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {

        // Without this registration the Subscriber methods below receive no events; it must be
        // matched by the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        // Any exception during WebView setup is logged and swallowed, which leaves the fragment
        // running with no page loaded.
        try {
            // Exposes the object from WebInterface.create to page scripts under the global name
            // jsClient; this only works because JavaScript is enabled on the next line.
            webView.addJavascriptInterface(WebInterface.create(getActivity()), "jsClient");
            webView.getSettings().setJavaScriptEnabled(true);

            // A wide viewport with overview mode fits the page to the screen width, and the text
            // zoom is pinned at 100 percent.
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setTextZoom(100);

            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            // 保存密码
            webView.getSettings().setSavePassword(true);
            // 储存表单数据
            webView.getSettings().setSaveFormData(true);
            // 开启定位
            webView.getSettings().setGeolocationEnabled(true);
            // 开启DOM缓存
            webView.getSettings().setDomStorageEnabled(true);
            // 取得焦点
            webView.requestFocus();
            // 设定可以添加窗口打开网页
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

            // Toggles the progress bar at page start and finish and decides where each navigated
            // URL goes.
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (progressbar != null) {
                        progressbar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (progressbar != null) {
                        progressbar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    LogUtils.i("IncomeCenterFragmentFragment", "shouldOverrideUrlLoading url : " + url);
                    // This exact URL is consumed and ignored: returning true stops the WebView
                    // from loading it, and nothing else opens.
                    if (url.equals("http://www.google.com/")) {
                        return true;
                    } else {
                        // 自定义跳转
                        try {
                            // These schemes are handed to the system with ACTION_VIEW. Every other
                            // URL opens a new WebActivity, and returning true keeps this WebView
                            // on its current page.
                            if (url.startsWith("weixin://") // 微信
                                    || url.startsWith("alipays://") // 支付宝
                                    || url.startsWith("mailto:") // 邮箱
                                    || url.startsWith("tel:")// 电话
                                    || url.startsWith("mqqwpa://")// qq
                            ) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                                return true;
                            }
                            WebActivity.start(getActivity(), url);
                            return true;
                        } catch (ActivityNotFoundException e) {
                            LogUtils.e(u, " no activity for url:" + url);
                            return true;
                        } catch (Exception e) {
                            return false;
                        }

                    }
                }
            });


            WebChromeClient client = new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    VdsAgent.onProgressChangedStart(view, newProgress);
                    // progressbar becomes null once the view bindings are released, so late
                    // callbacks stop here.
                    if (null == progressbar) {
                        VdsAgent.onProgressChangedEnd(view, newProgress);
                        return;
                    }

                    if (newProgress == 100) {
                        progressbar.setVisibility(View.GONE);
                    } else {
                        progressbar.setVisibility(View.VISIBLE);
                        progressbar.setProgress(newProgress);
                    }
                    VdsAgent.onProgressChangedEnd(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                }


            };
            webView.setWebChromeClient(client);
            // The same client and the URL load below are also reported to VdsAgent next to the
            // real calls.
            VdsAgent.setWebChromeClient(webView, client);
            LogUtils.d(u, " INCOME_HOME url:" + AppUrls.INCOME_HOME);

            String homeUrl = AppUrls.INCOME_HOME;
            webView.loadUrl(homeUrl);
            VdsAgent.loadUrl((View) webView, homeUrl);
        }catch (Exception e){

            LogUtils.e(u," error:"+e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void b_(@NonNull String message) {
        e.a(message);
        com.jess.arms.c.a_2.a(message);
    }


    @OnClick({R.id.tv_income_detail})
    public void onViewClicked(View view) {
        // A user who is not logged in gets the login screen and the details page is not opened;
        // otherwise the details URL opens in WebActivity.
        switch (view.getId()) {
            case R.id.tv_income_detail:
                String url = AppUrls.INCOME_DETAIL;
                LogUtils.d(u, " INCOME_DETAIL url: " + url);
                if (!AppParamsUtils.isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                    return;
                }
                WebActivity.start(getActivity(), url);
                break;
        }
    }

    @Subscriber(tag = "isshow_income_detail", mode = ThreadMode.MAIN)
    public void setIsShow(Object isShow) {
        LogUtils.d(u, " isShow:" + isShow);
        // "1" shows the label and "0" hides it; any other value, including null or a non-string,
        // leaves it unchanged, and calling equals on the literal keeps null safe.
        if ("1".equals(isShow)) {
            tvIncomeDetail.setVisibility(View.VISIBLE);
        } else if ("0".equals(isShow)) {
            tvIncomeDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with the register call in setup, so the bus stops delivering events once the view
        // is gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登录成功
     *
     * @param userData
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_result_data")
    private void loginSuccess(UserDataBean userData) {
        // webView is null after the bindings are released, so a late event does nothing; otherwise
        // the page reloads under the new login state.
        if (webView != null) {
            webView.reload();
        }
    }


    /**
     * 退出登录
     *
     * @param res
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login_out")
    private void loginOut(String res) {
        if (webView != null) {
            webView.reload();
        }
    }
}
