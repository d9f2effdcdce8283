/*
 * Receives the carrier one-click login SDK's token results and turns them into app navigation,
 * backend login calls and analytics events. Both callbacks parse the SDK's JSON string into
 * TokenRet with LoginHelper.gson and do their work on the UI thread. A failure either opens
 * RegisterLoginActivity or does nothing, depending on the code. A successful token is posted to
 * newLogin, or to newWechatLoginBind when a WeChat auth response is held. The inner consumers
 * handle the server reply. Much of the shared state is static in LoginHelper: loginType,
 * authHelper and serviceHolder. Almost every finished path ends with
 * LoginHelper.releaseAuthHelper().
 */
package com.dalsalor.compat_component.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dalsalor.common.manager.GuestIdManager;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.ui.activity.FamilyCodeActivity;
import com.dalsalor.compat_component.mvp.ui.activity.LoginActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RegisterLoginActivity;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import app.util2.Analytics;
import io.reactivex.functions.Consumer;
import com.dalsalor.common_component.utils.ToastUtils;
import tracking.TrackingHelper;

public final class LoginTokenListener implements TokenResultListener {
    /**
     * Host activity. It starts the follow-up screens, receives toasts, and is finished when it is
     * a LoginActivity.
     */
    public final Activity activity;
    /**
     * Start of the timing window. onTokenSuccess subtracts it from the current time to get the
     * load time it reports.
     */
    public final long startTimeMillis;
    /**
     * When non-null, its openId goes to RegisterLoginActivity on failure, and the token is bound
     * to that WeChat account through newWechatLoginBind on success.
     */
    public final SendAuth.Resp wechatResp;
    /**
     * Anchor view for the popup shown when a WeChat bind returns code 1029.
     */
    public final View view;

    public LoginTokenListener(long startTimeMillis, Activity activity, SendAuth.Resp wechatResp, View view) {
        this.startTimeMillis = startTimeMillis;
        this.activity = activity;
        this.wechatResp = wechatResp;
        this.view = view;
    }

    @Override
    public final void onTokenFailed(String error) {
        LogUtils.e("xxxxxx","onTokenFailed:"+error);
        Log.e("xxxxxx", "onTokenFailed222:" +error);
        // The handling runs on the UI thread because it starts activities and hides the SDK's
        // loading view.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If parsing yields null, nothing below runs, so the auth helper is not released
                // on this path.
                TokenRet ret = LoginHelper.gson.fromJson(error,TokenRet.class);
                if (ret != null) {
                    String code = ret.getCode();
                    // Code 600015 is only tracked here. It still reaches the next check, so it
                    // also opens the register screen.
                    if ("600015".equals(code)) {
                        AbstractGrowingIO.getInstance().track("one_click_loadtimeout");
                        LogUtils.e("GGSMD","track: one_click_loadtimeout\n一键登录页-超时跳转");
                    }
                    // Every code except 700000 opens RegisterLoginActivity. For example, 700001
                    // opens it here and is also counted as a change click below.
                    if (!"700000".equals(code)) {
                        Intent intent = new Intent(activity, RegisterLoginActivity.class);

                        if (wechatResp != null) {
                            intent.putExtra("openId", wechatResp.openId);
                        }
                        // The type extra is left out when loginType is 0.
                        if (LoginHelper.loginType != 0)
                            intent.putExtra("type", LoginHelper.loginType);
                        activity.startActivity(intent);
                        LoginHelper.authHelper.hideLoginLoading();
                        // Only a LoginActivity host is finished, so the register screen replaces
                        // it; any other host stays on the back stack.
                        if (activity instanceof LoginActivity) {
                            activity.finish();
                        }
                    }
                    if ("700001".equals(code)) {
                        JSONObject jsonObject = new JSONObject();
                        TrackingHelper.addCommonProperties(activity, jsonObject);
                        AbstractGrowingIO.getInstance().track("one_click_login_change_clicks", jsonObject);
                        LogUtils.d("GrowIO","一键登录页更换点击数");
                    }
                    // Runs for every parsed code, including 700000, which skips the navigation.
                    LoginHelper.releaseAuthHelper();
                }
            }
        });
    }

    @Override
    public final void onTokenSuccess(String tokenResult) {
        // Elapsed time is measured here, on the callback thread, before posting. Queueing delay on
        // the UI thread is therefore not included.
        long usedTimeMillis = System.currentTimeMillis() - startTimeMillis;
        activity.runOnUiThread(new TokenSuccessTask(this, tokenResult, usedTimeMillis));
    }

    /**
     * Runnable that handles a successful token on the UI thread. It carries the raw result and the
     * measured load time, and it is handed to the consumers as their route back to the listener's
     * activity and wechatResp.
     */
    public final class TokenSuccessTask implements Runnable {
        public final LoginTokenListener listener;
        public final String tokenResult;
        public final long elapsedMillis;

        public TokenSuccessTask(LoginTokenListener listener, String tokenResult, long elapsedMillis) {
            this.listener = listener;
            this.tokenResult = tokenResult;
            this.elapsedMillis = elapsedMillis;
        }

        @Override
        public final void run() {
            Log.e("LogUtils", "onTokenSuccess");
            Log.e("xxxxxx", "onTokenSuccess2222");
            // A null parse result leaves the task with nothing to do.
            TokenRet ret = LoginHelper.gson.fromJson(tokenResult,TokenRet.class);
            if (ret != null) {
                // Load time is reported on either branch, because the two conditions together
                // cover every code. Code 600001 then only counts a page view and may finish the
                // host. Any other code triggers the backend login.
                if ("600001".equals(ret.getCode())) {
                    Analytics.reportLoginLoadTime(activity,elapsedMillis);
                }
                if (!"600001".equals(ret.getCode())) {
                    Analytics.reportLoginLoadTime(activity,elapsedMillis);
                    // The carrier token is sent to the server, and it is also kept by the success
                    // consumers for the family-code flow.
                    final String accessToken = ret.getToken();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("accessToken", accessToken);
                    // Request fields that are common to both endpoints. The device and guest
                    // identifiers come from shared app utilities.
                    map.put("imei", AppParamsUtils.getIMEI());
                    map.put("guestid", GuestIdManager.getInstance().getGuestId());
                    map.put("ua", AppParamsUtils.getUA(AppParamsUtils.getApplication()));
                    map.put("sharePackageCode", AppParamsUtils.getInvitePackageckChannel(activity));
                    // Without a WeChat response this is a plain login. With one, the openId is
                    // added and the bind endpoint is called instead.
                    if (wechatResp == null) {
                        // The request runs on the io scheduler and its results arrive on the main
                        // thread, so the consumers can show toasts and start activities directly.
                        LoginHelper.serviceHolder.repositoryManager().obtainRetrofitService(CommonService.class)
                                .newLogin(CustomerServiceUtils.buildRequestBody(map))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new LoginSuccessConsumer(this, accessToken),new LoginErrorConsumer(this));
                    } else {
                        map.put("wechatOAuthOpenid", wechatResp.openId);
                        LoginHelper.serviceHolder.repositoryManager().obtainRetrofitService(CommonService.class)
                                .newWechatLoginBind(CustomerServiceUtils.buildRequestBody(map))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new WechatBindSuccessConsumer(this,accessToken),new WechatBindErrorConsumer(this));
                    }
                }else {
                    JSONObject jsonObject = new JSONObject();
                    TrackingHelper.addCommonProperties(activity, jsonObject);
                    AbstractGrowingIO.getInstance().track("one_click_login_shows_counts", jsonObject);
                    LogUtils.d("GrowIO","一键登录页-浏览数");
                    // Only a LoginActivity host is closed after the page-view event.
                    if (activity instanceof LoginActivity) {
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Handles the newLogin reply. Code 0 completes the login, code 2 enters the family-code flow,
     * and any other code shows the server message. The token is kept for family-code requests.
     */
    public final class LoginSuccessConsumer implements Consumer<UserInfoResult> {
        public final TokenSuccessTask task;
        public final String accessToken;

        public LoginSuccessConsumer(TokenSuccessTask task, String accessToken) {
            this.task = task;
            this.accessToken = accessToken;
        }

        @Override
        public final void accept(UserInfoResult userInfoResult) throws Exception {
            LogUtils.e("xxxxxx","newLogin:"+userInfoResult.toString()+"type"+LoginHelper.loginType);
            if (userInfoResult.getCode() == 0) {
                LoginHelper.saveUserInfo(userInfoResult);
                // On success the user info is saved first. The login data is then posted, followed
                // by vip_pop_show, and then one event chosen by loginType.
                EventBus.getDefault().post(userInfoResult.getData(), "login_result_data");
                EventBus.getDefault().post("", "vip_pop_show");

                // Only loginType values 1 to 6 post a type event. For example, 4 posts
                // login_result_type4, while 0 or 7 post none.
                if (LoginHelper.loginType == 1) {
                    EventBus.getDefault().post("", "login_result_type1");
                } else if (LoginHelper.loginType == 2) {
                    EventBus.getDefault().post("", "login_result_type2");
                } else if (LoginHelper.loginType == 3) {
                    EventBus.getDefault().post("", "login_result_type3");
                } else if (LoginHelper.loginType == 4) {
                    EventBus.getDefault().post("", "login_result_type4");
                }else if (LoginHelper.loginType == 5) {
                    EventBus.getDefault().post("", "login_result_type5");
                }else if (LoginHelper.loginType == 6) {
                    EventBus.getDefault().post("", "login_result_type6");
                }
                ToastUtils.show(0, "登录成功", task.listener.activity);
                // The second argument follows the outcome: 0 on success, 2 for the family-code
                // screen, 3 for other server codes.
                Analytics.trackLoginButtonClick(task.listener.activity,0,1, false);
                LoginHelper.releaseAuthHelper();
            } else if (userInfoResult.getCode() == 2) {
                // A stored family code lets the login go straight to requestFamLogin with type 1
                // and an empty openid. An empty one opens FamilyCodeActivity to collect it. The
                // auth helper is released only on the screen path.
                String familyCode = AppParamsUtils.getFamilyCode(task.listener.activity);
                if (!"".equals(familyCode)) {
                    LoginHelper.requestFamLogin(task.listener.activity, familyCode, 1, "", accessToken);
                } else {
                    // The extras let FamilyCodeActivity finish the login: the flow type, the login
                    // type to return to, and the carrier token.
                    Intent intent = new Intent(task.listener.activity, FamilyCodeActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("backType", LoginHelper.loginType);
                    intent.putExtra("accessToken", accessToken);
                    task.listener.activity.startActivity(intent);
                    Analytics.trackLoginButtonClick(task.listener.activity,2,1, false);
                    LoginHelper.releaseAuthHelper();
                }
            } else {
                // Any code other than 0 or 2 shows the server's message and ends the attempt.
                ToastUtils.show(0, userInfoResult.getMessage(), task.listener.activity);
                Analytics.trackLoginButtonClick(task.listener.activity,3,1, false);
                LoginHelper.releaseAuthHelper();
            }
        }
    }

    /**
     * Any error from the newLogin request, whether network or parsing, shows a network-error toast
     * and releases the auth helper.
     */
    public final class LoginErrorConsumer implements Consumer<Throwable> {
        public final TokenSuccessTask task;

        public LoginErrorConsumer(TokenSuccessTask task) {
            this.task = task;
        }

        @Override
        public final void accept(Throwable throwable) throws Exception {
            ToastUtils.show(0, "网络异常", task.listener.activity);
            LoginHelper.releaseAuthHelper();
        }
    }

    /**
     * Handles the newWechatLoginBind reply. It is only subscribed when wechatResp is non-null, so
     * the reads of wechatResp.openId below have a value.
     */
    public final class WechatBindSuccessConsumer implements Consumer<UserInfoResult> {
        public final TokenSuccessTask task;
        public final String accessToken;

        public WechatBindSuccessConsumer(TokenSuccessTask task, String accessToken) {
            this.task = task;
            this.accessToken = accessToken;
        }

        @Override
        public final void accept(UserInfoResult userInfoResult) throws Exception {
            LogUtils.e("xxxxxx","newLogin:"+userInfoResult.toString()+"type"+LoginHelper.loginType);
            if (userInfoResult.getCode() == 0) {
                LoginHelper.saveUserInfo(userInfoResult);
                EventBus.getDefault().post(userInfoResult.getData(), "login_result_data");
                EventBus.getDefault().post("", "vip_pop_show");
                // A negative loginType selects the WeChat result event and is then made positive
                // before the type chain. For example, -3 tracks the WeChat result, becomes 3, and
                // posts login_result_type3.
                if (LoginHelper.loginType < 0) {
                    Analytics.trackWechatLoginResult(task.listener.activity,0,1);
                    LoginHelper.loginType = Math.abs(LoginHelper.loginType);
                }else {
                    Analytics.trackLoginButtonClick(task.listener.activity,0,1, true);
                }
                if (LoginHelper.loginType == 1) {
                    EventBus.getDefault().post("", "login_result_type1");
                } else if (LoginHelper.loginType == 2) {
                    EventBus.getDefault().post("", "login_result_type2");
                } else if (LoginHelper.loginType == 3) {
                    EventBus.getDefault().post("", "login_result_type3");
                } else if (LoginHelper.loginType == 4) {
                    EventBus.getDefault().post("", "login_result_type4");
                }else if (LoginHelper.loginType == 5) {
                    EventBus.getDefault().post("", "login_result_type5");
                }else if (LoginHelper.loginType == 6) {
                    EventBus.getDefault().post("", "login_result_type6");
                }
                ToastUtils.show(0,"登录成功",task.listener.activity);
                LoginHelper.releaseAuthHelper();
            } else if (userInfoResult.getCode() == 2) {
                String familyCode = AppParamsUtils.getFamilyCode(task.listener.activity);
                if (!"".equals(familyCode)) {
                    // Same family-code split as the plain login, but with type 2 and the WeChat
                    // openId.
                    LoginHelper.requestFamLogin(task.listener.activity, familyCode, 2, task.listener.wechatResp.openId, accessToken);
                } else {
                    Intent intent = new Intent(task.listener.activity, FamilyCodeActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("openid", task.listener.wechatResp.openId);
                    intent.putExtra("accessToken", accessToken);
                    // backType is stored before the sign is cleared. A loginType of -2 is
                    // therefore passed as -2, and only afterwards becomes 2.
                    intent.putExtra("backType", LoginHelper.loginType);
                    task.listener.activity.startActivity(intent);
                    if (LoginHelper.loginType < 0) {
                        Analytics.trackWechatLoginResult(task.listener.activity,2,1);
                        LoginHelper.loginType = Math.abs(LoginHelper.loginType);
                    }else {
                        Analytics.trackLoginButtonClick(task.listener.activity,2,1, true);
                    }
                    LoginHelper.releaseAuthHelper();
                }
            } else if (userInfoResult.getCode() == 1029) {
                // Code 1029 shows a single-button popup anchored at view instead of a toast.
                // EmptyDialogListener makes its button only close it.
                PopupUtils.showBasePopup(task.listener.activity, "当前手机已授权其他微信账号，请解除授权后再操作", task.listener.view, new EmptyDialogListener(), "", "确定", "");
                if (LoginHelper.loginType < 0) {
                    Analytics.trackWechatLoginResult(task.listener.activity,3,1);
                    LoginHelper.loginType = Math.abs(LoginHelper.loginType);
                }else {
                    Analytics.trackLoginButtonClick(task.listener.activity,3,1, true);
                }
                LoginHelper.releaseAuthHelper();
            } else {
                // Any other code shows the server message. Like every other branch of this
                // consumer, it tracks the outcome and clears a negative loginType.
                ToastUtils.show(0,userInfoResult.getMessage(),task.listener.activity);
                if (LoginHelper.loginType < 0) {
                    Analytics.trackWechatLoginResult(task.listener.activity,3,1);
                    LoginHelper.loginType = Math.abs(LoginHelper.loginType);
                }else {
                    Analytics.trackLoginButtonClick(task.listener.activity,3,1, true);
                }
                LoginHelper.releaseAuthHelper();
            }
        }
    }

    /**
     * Any error from the bind request shows a network-error toast and releases the auth helper.
     * loginType is left unchanged.
     */
    public final class WechatBindErrorConsumer implements Consumer<Throwable> {
        public final TokenSuccessTask task;

        public WechatBindErrorConsumer(TokenSuccessTask task) {
            this.task = task;
        }

        @Override
        public final void accept(Throwable throwable) throws Exception {
            ToastUtils.show(0, "网络异常", task.listener.activity);
            LoginHelper.releaseAuthHelper();
        }
    }
}
