/*
 * Runs phone-number one-click login through PhoneNumberAuthHelper. startOneKeyLogin either opens
 * RegisterLoginActivity, or styles the helper's auth page and requests a token. requestFamLogin
 * posts the login parameters to CommonService on an IO thread, and LoginResultConsumer or
 * NetworkErrorConsumer handles the outcome on the main thread. Both consumers end by calling
 * releaseAuthHelper. The static fields hold the state shared by these steps: loginType,
 * privacyChecked, the helper and the app component.
 */
package com.dalsalor.compat_component.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.manager.GuestIdManager;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.GsonUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.StringUtil;
import com.dalsalor.common_component.manager.UserInfoManager;
import com.dalsalor.common_component.utils.BuffFlavorChecks;
import com.dalsalor.compat_component.R;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.ui.activity.LoginActivity;
import com.dalsalor.compat_component.mvp.ui.activity.RegisterLoginActivity;
import com.dalsalor.data_component.data.UserInfoBean;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

import app.callbacks.CallbackDispatcher;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common_component.network.repository.RequestParamsKt;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import config.AppUrls;

public final class LoginHelper {
    /**
     * 快速登录授权条款是否勾选
     */
    public static boolean privacyChecked = false;
    /**
     * Replaced by a new instance at the start of each one-click login.
     */
    public static Gson gson;
    /**
     * Set from startOneKeyLogin's type. LoginResultConsumer picks its result event from this
     * value, and treats a negative value as a separate tracked flow whose sign it then clears.
     */
    public static int loginType;
    /**
     * Set by startOneKeyLogin outside the isYyb branch, and set back to null by releaseAuthHelper.
     */
    public static PhoneNumberAuthHelper authHelper;
    /**
     * Source of the Retrofit CommonService used by requestFamLogin. This file assigns it only at
     * the end of the one-click branch of startOneKeyLogin.
     */
    public static AppComponent serviceHolder;

    /**
     * Closes the one-click page, detaches the auth listener, removes the custom views and drops
     * the static reference. With no helper set it does nothing.
     */
    public static void releaseAuthHelper() {
        if (authHelper != null) {
            authHelper.quitLoginPage();
            if (authHelper != null) {
                authHelper.setAuthListener(null);
                authHelper.removeAuthRegisterViewConfig();
                authHelper = null;
            }
        }
    }

    /**
     * The body always carries the register mode, invite code, device IMEI, guest id, UA and the
     * two channel values. The openid and access token are added only when non-empty. The request
     * runs on Schedulers.io, and both consumers are called on the main thread.
     */
    public static void requestFamLogin(Activity activity, final String invitedCode, final int loginMode, String wechatOpenid, String accessToken) {
        Map<String, Object> params = new HashMap<>();
        params.put("registerMode", loginMode);
        params.put("invitedCode", invitedCode);
        params.put("imei", AppParamsUtils.getIMEI());
        params.put("guestid", GuestIdManager.getInstance().getGuestId());
        params.put("ua", AppParamsUtils.getUA(AppParamsUtils.getApplication()));
        params.put("sharePackageCode", AppParamsUtils.getInvitePackageckChannel(activity));
        params.put("spreadChannel", AppParamsUtils.getSpreadChannel(activity));
        if (!StringUtil.isEmpty(wechatOpenid)) {
            params.put("wechatOAuthOpenid", wechatOpenid);
        }
        if (!StringUtil.isEmpty(accessToken)) {
            params.put("accessToken", accessToken);
        }
        // Precondition: serviceHolder must already be set, which happens in startOneKeyLogin's
        // one-click branch, or this dereference fails.
        serviceHolder.repositoryManager().obtainRetrofitService(CommonService.class)
                .famLogin(RequestParamsKt.buildRequestBody(params, false))
                .subscribeOn(Schedulers.io())   //订阅在IO调度器
                .observeOn(AndroidSchedulers.mainThread())   //观察在主线程
                .subscribe(new LoginResultConsumer(activity, loginMode), new NetworkErrorConsumer(activity));
    }

    /**
     * Converts the response's UserDataBean into a UserInfoBean by a Gson round trip, serializing
     * and then parsing. It then stores the raw data and sets and announces the user through
     * UserInfoManager. If the data is missing or the conversion yields null, nothing is stored or
     * announced.
     */
    public static void saveUserInfo(final UserInfoResult result) {
        UserDataBean loginData = result.getData();
        final UserInfoBean userInfo;
        if (loginData == null) {
            userInfo = null;
        } else {
            userInfo = GsonUtils.fromJson(GsonUtils.toJson(loginData), UserInfoBean.class);
        }
        if (userInfo == null) {
            return;
        }
        AppParamsUtils.saveUserData(loginData);
        UserInfoManager.Holder.instance.setUserInfo(userInfo);
        UserInfoManager.Holder.instance.notifyUserChanged(null);
    }

    /**
     * 开始一键登录
     */
    public static void startOneKeyLogin(Activity activity, SendAuth.Resp optional, View popView, int type) {
        // In the isYyb case the one-click flow is skipped. The register/login screen opens, with
        // the type added only when non-zero, the calling activity finishes, and none of the static
        // state is touched.
        if (BuffFlavorChecks.isYyb()) {
            Intent intent = new Intent(activity, RegisterLoginActivity.class);
            if (type != 0) {
                intent.putExtra("type", type);
            }
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        // Resets the shared state for this attempt: the type read later by LoginResultConsumer, an
        // unticked privacy box, and a fresh Gson.
        LoginHelper.loginType = type;
        privacyChecked = false;
        gson = new Gson();
        long startTime = System.currentTimeMillis();
        // One LoginTokenListener, which holds the start time, the SendAuth response and the popup
        // view, serves as both the init listener and the auth listener.
        LoginTokenListener authListener = new LoginTokenListener(startTime, activity, optional, popView);
        //初始化SDK
        authHelper = PhoneNumberAuthHelper.getInstance(activity, authListener);
        authHelper.setAuthSDKInfo("AUTH_SDK_SECRET_PLACEHOLDER");
        //设置监听
        authHelper.setAuthListener(authListener);
        authHelper.setUIClickListener(new CallbackDispatcher(1, activity));
        // Falls back to the register/login screen when the environment check fails, or when the
        // stored one_key_login_switch preference is 1 (default 0). The response's openId and a
        // non-zero type go along as extras. The calling activity finishes only if it is a
        // LoginActivity.
        if (!authHelper.checkEnvAvailable() || PreferencesUtils.getInt(activity, "one_key_login_switch", 0) == 1) {
            //拉起登录页
            Intent intent = new Intent(activity, RegisterLoginActivity.class);
            if (optional != null) {
                intent.putExtra("openId", optional.openId);
            }
            if (type != 0) {
                intent.putExtra("type", type);
            }
            activity.startActivity(intent);
            authHelper.hideLoginLoading();
            if (activity instanceof LoginActivity) {
                activity.finish();
            }
        } else {
            // XML and view registrations are both cleared first, so the page shows only the custom
            // view added below.
            authHelper.removeAuthRegisterXmlConfig();
            //去除默认添加的自定义控件
            authHelper.removeAuthRegisterViewConfig();
            // The extra bottom view from layout_new_login_wechat is added only when no SendAuth
            // response was given and loginType is not 5. It is 50dp tall, centered horizontally
            // and 68dp above the parent's bottom, and its clicks go to OneClickAuthClickListener.
            if ((optional == null && loginType != 5)) {
                View wechatView = LayoutInflater.from(activity).inflate(R.layout.layout_new_login_wechat, null);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenTools.dip2px(activity, 50));
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                layoutParams.setMargins(0, 0, 0, ScreenTools.dip2px(activity, 68));
                wechatView.setLayoutParams(layoutParams);
                authHelper.addAuthRegistViewConfig("switch_acc_tv", new AuthRegisterViewConfig.Builder()
                        .setView(wechatView)
                        .setRootViewId(0)
                        .setCustomInterface(new OneClickAuthClickListener())
                        .build());
            }
            // The slogan names the carrier from getCurrentCarrierName, and any code other than the
            // first two gets the third name. The button and switch texts read as login when
            // optional is null and as binding a phone number otherwise. Vertical offsets go logo
            // 21, number 142, slogan 178, button 210, switch 280. The checkbox starts from
            // privacyChecked, which was just reset to false.
            authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                    .setStatusBarHidden(false)
                    .setNumberSize(24)
                    .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .setNumberColor(Color.parseColor("#141c20"))
                    .setStatusBarColor(Color.WHITE)
                    .setLightColor(true)
                    .setNavColor(Color.WHITE)
                    .setNavText("")
                    .setWebNavColor(Color.WHITE)
                    .setNavReturnImgPath("icon_back")
                    .setSloganText(("CMCC".equals(authHelper.getCurrentCarrierName()) ? "中国移动" : ("CUCC".equals(authHelper.getCurrentCarrierName()) ? "中国联通" : "中国电信")) + "提供认证服务")
                    .setSloganTextColor(Color.parseColor("#8a8a8f"))
                    .setSloganTextSize(12)
                    .setLogBtnText(optional == null ? "本机号码一键登录" : "本机号码一键绑定")
                    .setLogBtnTextSize(15)
                    .setLogBtnHeight(40)
                    .setLogBtnTextColor(Color.parseColor("#35280b"))
                    .setLogBtnBackgroundPath("btn_round_yellow")
                    .setStatusBarUIFlag(1)
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("in_activity", "out_activity")
                    .setSwitchAccText(optional == null ? "验证码登录" : "更换手机号")
                    .setSwitchAccTextColor(Color.parseColor("#1a8ef1"))
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setLogoImgPath("icon_user")
                    .setLogoOffsetY(21)
                    .setNumFieldOffsetY(142)
                    .setSloganOffsetY(178)
                    .setLogBtnOffsetY(210)
                    .setSwitchOffsetY(280)
                    .setAppPrivacyOne("《服务协议》", AppUrls.serviceAgreementUrl)
                    .setAppPrivacyTwo("《隐私协议》", AppUrls.privacyPolicyUrl)
                    .setAppPrivacyColor(Color.GRAY, Color.parseColor("#1a8ef1"))
                    .setCheckboxHidden(false)
                    .setPrivacyOffsetY_B(26)
                    .setCheckBoxHeight(24)
                    .setCheckBoxWidth(24)
                    .setUncheckedImgPath("ic_protocol_uncheck_special")
                    .setCheckedImgPath("ic_protocol_checked_special")
                    .setPrivacyState(privacyChecked)
                    .setPrivacyTextSize(11)
                    .setPrivacyBefore("同意")
                    .setLogBtnToastHidden(true)
                    .create());
            //拉起授权页面
            authHelper.getLoginToken(activity, 5000);
            // requestFamLogin depends on this value, so it must not run before this line.
            serviceHolder = ArmsUtils.obtainAppComponentFromContext(activity);
        }
    }
}
