/*
 * Turns main-screen actions into server requests and routes the answers back to the screen. Each
 * public method fills a parameter map, encodes it with addGetParams, buildJsonBody or
 * buildSimpleJsonBody, and calls one method on mModel (or, in loadUserData, on CommonService).
 * Most requests then run on the IO scheduler, deliver on the main thread and call a show method on
 * mRootView, usually with a network-error message on failure. Several handlers treat code 1001 as
 * an expired login and cast mRootView to MainActivity for onLoginInvalid, so those paths need the
 * view to be that activity. The shared application field must be assigned before the methods that
 * read it and is cleared by onDestroy, while the reporting calls near the end ignore results and
 * errors through two no-op consumers.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import app.contract.UserCenterModel;
import app.contract.MainView;
import com.dalsalor.buff.app.utils.LoginRouteUtils;
import com.dalsalor.buff.app.utils.NetworkUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.compat_component.app.BuffApplication;
import com.dalsalor.compat_component.app.utils.LoginHelper;
import com.dalsalor.compat_component.mvp.model.entity.BaseDataResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BatchGrantCouponResult;
import com.dalsalor.compat_component.mvp.model.entity.CouponOpenDetailsResult;
import com.dalsalor.compat_component.mvp.model.entity.FanBindPhoneResult;
import com.dalsalor.compat_component.mvp.model.entity.FirstFanUserListResult;
import com.dalsalor.compat_component.mvp.model.entity.GetCouponByIdResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.GetVipLeverResult;
import com.dalsalor.compat_component.mvp.model.entity.InitMyGameResult;
import com.dalsalor.compat_component.mvp.model.entity.IntegerDataResult;
import com.dalsalor.compat_component.mvp.model.entity.MainNewsPopupResult;
import com.dalsalor.compat_component.mvp.model.entity.SeePropResult;
import com.dalsalor.compat_component.mvp.model.entity.ServiceListResult;
import com.dalsalor.compat_component.mvp.model.entity.UpdateBean;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.VersionResult;
import com.dalsalor.compat_component.mvp.ui.activity.MainActivity;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MainPresenter extends BasePresenter<UserCenterModel, MainView> {
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    /**
     * Read through getApplicationContext() by checkVersion, getCouponOpenDetails, receiveCoupon
     * and loginWithWechat, and handed to ArmsUtils by loadUserData, so it must be assigned before
     * any of these run; the constructor leaves it unset and onDestroy sets it back to null.
     */
    public Application application;

    public MainPresenter(UserCenterModel model, MainView view) {
        super(model, view);
    }

    /**
     * The Disposable returned by subscribe is not kept anywhere in this method, which is what the
     * CheckResult suppression covers.
     */
    @SuppressLint("CheckResult")
    public void checkVersion() {
        // The five values identify the installed build, the sub-user and the install's invite and
        // channel codes; this body goes through buildSimpleJsonBody, the same encoder
        // reportUpdateStatus uses, rather than buildJsonBody.
        Map<String, Object> params = new HashMap<>();
        params.put("versionName", AppParamsUtils.getVersionName());
        params.put("userId", AppParamsUtils.getSubUserId());
        params.put("packageName", AppParamsUtils.getApplication().getPackageName());
        params.put("inviteCode", AppParamsUtils.getFamilyCode(application.getApplicationContext()));
        params.put("channel", AppParamsUtils.getSpreadChannel(application.getApplicationContext()));

        // The request runs on the IO scheduler and results arrive on the main thread, so
        // handleVersionResult may touch views; RetryWithDelay(2, 0) resubscribes up to two more
        // times with no pause before the error consumer sees the failure.
        mModel.updateversion(buildSimpleJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(this::handleVersionResult, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    // The network-error message is shown only while a view is attached; once
                    // mRootView is null the failure passes silently.
                    public void handleError(Throwable e) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Only codes 0 and 1001 have an effect; any other code is dropped without a message. For code
     * 0 the preference is written before showIncomeCenter and showUpdateDialog are called, and
     * both calls need mRootView to be a MainActivity or the cast throws ClassCastException.
     */
    private void handleVersionResult(VersionResult result) throws Exception {
        if (result.getCode() == 0) {
            saveIncomeSwitch(result);
            ((MainActivity) mRootView).showIncomeCenter();
            ((MainActivity) mRootView).showUpdateDialog(result);
        } else if (result.getCode() == 1001) {
            ((MainActivity) mRootView).onLoginInvalid();
        }
    }

    private void saveIncomeSwitch(VersionResult result) {
        // Only an openIncome of exactly 1 turns the switch on: 1 stores true, while 0, 2 or any
        // other value stores false under key_enable_income_center, using the view cast to Activity
        // as the context.
        boolean openIncome = result.getOpenIncome() == 1;
        PreferencesUtils.putBoolean((Activity) mRootView, "key_enable_income_center", openIncome);
    }

    /**
     * Returns at once for a signed-out user. Otherwise sends pushPlatform 1 through
     * requestHomeBanner; the answer is only logged, so nothing reaches the view except a
     * network-error message.
     */
    public void registerPushToken() {
        if (!AppParamsUtils.isLogin()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pushPlatform", 1);
        mModel.requestHomeBanner((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(BaseResult result) throws Exception {
                        // The server message is logged with an empty tag; the result's code is not
                        // inspected.
                        LogUtils.d("", "savepushtoken===" + result.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Sends the given code as inviteCode through requestGiftList and passes the whole
     * BaseDataResult to showBaseData whatever its code, so the view has to interpret failure codes
     * itself.
     */
    public void submitInviteCode(String fanInviteCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("inviteCode", fanInviteCode);
        mModel.requestGiftList((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseDataResult>() {
                    @Override
                    public void accept(BaseDataResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(BaseDataResult result) throws Exception {
                        LogUtils.d("", "savepushtoken===" + result.getMessage());
                        mRootView.showBaseData(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Collects device details for initMyGame2: the phone number only when signed in, the caller's
     * sdcardUUID as imei, code as guestId and a fixed type of 1. The answer reaches showMyGame
     * without any code check.
     */
    public void initMyGame(Context context, String sdcardUUID, String code) {
        Map<String, Object> map = new HashMap<>();
        if (AppParamsUtils.isLogin()) {
            map.put("phone", AppParamsUtils.getUserData().getPhone());
        }
        map.put("imei", sdcardUUID);
        map.put("guestId", code);
        map.put("type", 1);
        // Device details go into their own map and Gson turns them into one JSON string, so extra
        // reaches the server as a single string field rather than a nested object; location is
        // always the empty string.
        Map<String, Object> deviceInfo = new HashMap<>();
        deviceInfo.put("manufacturer", Build.MANUFACTURER);
        deviceInfo.put("model", Build.MODEL);
        deviceInfo.put("systemversion", Build.VERSION.RELEASE);
        deviceInfo.put("sdkversion", Build.VERSION.SDK);
        deviceInfo.put("networktype", NetworkUtils.getNetworkType(context));
        deviceInfo.put("screentools", ScreenTools.getw_h(context));
        deviceInfo.put("location", "");
        deviceInfo.put("ip", NetworkUtils.getIpAddress(context));
        map.put("extra", new Gson().toJson(deviceInfo));
        // A throwaway WebView exists only to read the default user-agent string and is destroyed
        // right after. Android lets a WebView be created only on a thread with a Looper, so this
        // method belongs on the main thread.
        WebView uaWebView = new WebView(context);
        map.put("ua", uaWebView.getSettings().getUserAgentString());
        uaWebView.destroy();
        map.put("spreadChannel", AppParamsUtils.getSpreadChannel(context));
        map.put("sharePackageCode", AppParamsUtils.getInvitePackageckChannel(context));
        map.put("androidId", AppParamsUtils.getAndroidId(context));
        map.put("oaid", PreferencesUtils.getString(context, "get_oaid"));
        map.put("mac", AppParamsUtils.getLocalMacAddressFromWifiInfo(context));
        // Example: MANUFACTURER "Acme" and MODEL "X1" give deviceName "Acme X1"; deviceVersion
        // repeats the systemversion value already held inside extra.
        map.put("deviceName", Build.MANUFACTURER + " " + Build.MODEL);
        map.put("deviceVersion", Build.VERSION.RELEASE);

        mModel.initMyGame2(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<InitMyGameResult>() {
                    @Override
                    public void accept(InitMyGameResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(InitMyGameResult result) throws Exception {
                        mRootView.showMyGame(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Reads the family code and share-package channel through application, so that field must be
     * set. The caller's sdcardUUID goes out as imei, and the answer goes to showCouponOpenDetails
     * whatever its code.
     */
    public void getCouponOpenDetails(String sdcardUUID) {
        Map<String, Object> map = new HashMap<>();
        map.put("inviteCode", AppParamsUtils.getFamilyCode(application.getApplicationContext()));
        map.put("imei", sdcardUUID);
        map.put("sharePackageCode", AppParamsUtils.getInvitePackageckChannel(application.getApplicationContext()));
        mModel.requestFanRecord((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CouponOpenDetailsResult>() {
                    @Override
                    public void accept(CouponOpenDetailsResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(CouponOpenDetailsResult result) throws Exception {
                        mRootView.showCouponOpenDetails(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * The openId argument is sent under the key imei, next to the app user id and the activity id.
     */
    public void receiveCoupon(String openId, String activityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appUserId", AppParamsUtils.getAppUserId());
        params.put("activityId", activityId);
        params.put("imei", openId);
        // buildSign sees only appUserId, activityId and imei, because sign and sharePackageCode
        // are put after it runs; moving the sharePackageCode line above this one would change the
        // map the signature is built from.
        params.put("sign", buildSign(params, "COUPON_SIGN_KEY"));
        params.put("sharePackageCode", AppParamsUtils.getInvitePackageckChannel(application.getApplicationContext()));
        // The signed map goes through requestInviteInfo, and the answer reaches showCouponById
        // without a code check.
        mModel.requestInviteInfo((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetCouponByIdResult>() {
                    @Override
                    public void accept(GetCouponByIdResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(GetCouponByIdResult result) throws Exception {
                        mRootView.showCouponById(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    public void batchGrantCoupon() {
        // No parameters of its own: the empty map holds only what addGetParams adds before it goes
        // through requestLogout.
        HashMap<String, Object> map = new HashMap<>();
        mModel.requestLogout((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BatchGrantCouponResult>() {
                    @Override
                    public void accept(BatchGrantCouponResult result) throws Exception {
                        handleResult(result);
                    }

                    // Three-way split also used by checkPlatformGame: 0 shows the data, 1001 calls
                    // onLoginInvalid on the view cast to MainActivity, and any other code shows
                    // the server's own message.
                    public void handleResult(BatchGrantCouponResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showBatchGrantCoupon(result);
                        } else if (result.getCode() == 1001) {
                            ((MainActivity) mRootView).onLoginInvalid();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        // Unlike the other error handlers here, this one prints the stack trace
                        // before showing the network-error message.
                        e.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void checkPlatformGame(int platformId, int pfgameId) {
        // Both ids are sent as integers through requestCoupon; the answer follows the same 0, 1001
        // and other-code split as batchGrantCoupon.
        Map<String, Object> map = new HashMap<>();
        map.put("platformId", platformId);
        map.put("pfgameId", pfgameId);
        mModel.requestCoupon((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<IntegerDataResult>() {
                    @Override
                    public void accept(IntegerDataResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(IntegerDataResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showIntegerData(result);
                        } else if (result.getCode() == 1001) {
                            ((MainActivity) mRootView).onLoginInvalid();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取粉丝用户列表
     */
    public void getFirstFanUserList() {
        HashMap<String, Object> map = new HashMap<>();
        mModel.requestFanList((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<FirstFanUserListResult>() {
                    @Override
                    public void accept(FirstFanUserListResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(FirstFanUserListResult result) throws Exception {
                        // A null result is ignored with no message. A non-null one follows the
                        // split used by batchGrantCoupon: show the list on 0, onLoginInvalid on
                        // 1001, otherwise the server message.
                        if (result != null) {
                            if (result.getCode() == 0) {
                                mRootView.showFirstFanList(result);
                            } else if (result.getCode() == 1001) {
                                ((MainActivity) mRootView).onLoginInvalid();
                            } else {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 绑定粉丝账号
     */
    public void bindFanAccount(String fanNickname, String fanPhone) {
        // fanNickname is sent under the key fanUserName and fanPhone under fanPassword; the body
        // is encoded with buildJsonBody.
        Map<String, Object> map = new HashMap<>();
        map.put("fanUserName", fanNickname);
        map.put("fanPassword", fanPhone);
        // Success and failure go to FanBindResultConsumer and FanBindErrorConsumer, and each is
        // given this presenter.
        mModel.fan_bind_phone(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new FanBindResultConsumer(this), new FanBindErrorConsumer(this));
    }

    /**
     * 更新粉丝账号
     */
    public void changeFanAccount(String code, String oldFanUserName, String fanUserName, String fanPassword) {
        // oldFanUserName is sent under the key oldPhone. The four values go through
        // user_change_tie, and its outcomes are handled by the two UserChangeTie consumers, which
        // receive this presenter.
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("oldPhone", oldFanUserName);
        map.put("fanUserName", fanUserName);
        map.put("fanPassword", fanPassword);
        mModel.user_change_tie(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new UserChangeTieSuccessConsumer(this), new UserChangeTieErrorConsumer(this));
    }

    /**
     * 获取默认绑定返利账号
     */
    public void getDefaultRebateAccount() {
        // The ids are fixed and sent as the strings "0" and "6", while getRebateAccount sends its
        // ids as integers. Both go through requestSettings, but this call adds neither appUserId
        // nor type.
        Map<String, Object> params = new HashMap<>();
        params.put("pfgameId", "0");
        params.put("platformId", "6");
        // The answer and any failure are handled by PlatformInfoConsumer and
        // PlatformInfoErrorConsumer, both given this presenter.
        mModel.requestSettings((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new PlatformInfoConsumer(this), new PlatformInfoErrorConsumer(this));

    }

    /**
     * 获取绑定返利账号
     */
    public void getRebateAccount(int pfgameId, int platformId) {
        // Unlike getDefaultRebateAccount, the caller's ids go out as integers, together with the
        // app user id and a fixed type of 1.
        Map<String, Object> params = new HashMap<>();
        params.put("pfgameId", pfgameId);
        params.put("platformId", platformId);
        params.put("appUserId", AppParamsUtils.getAppUserId());
        params.put("type", 1);
        mModel.requestSettings((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetRebateAccountResult>() {
                    @Override
                    public void accept(GetRebateAccountResult result) throws Exception {
                        handleResult(result);
                    }

                    // Only 1001 is intercepted. Every other code, failures included, reaches
                    // showRebateAccount together with the platformId captured from this method's
                    // argument.
                    public void handleResult(GetRebateAccountResult result) throws Exception {
                        if (result.getCode() == 1001) {
                            ((MainActivity) mRootView).onLoginInvalid();
                        } else {
                            mRootView.showRebateAccount(result, platformId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        // Logs the throwable's message under the tag getAccount before the
                        // network-error message is shown.
                        LogUtils.e("getAccount", e.getMessage());
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });

    }

    /**
     * The signOnly argument is sent as goodsNo through requestBindStatus.
     */
    public void getSeeProp(String signOnly) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsNo", signOnly);
        mModel.requestBindStatus((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<SeePropResult>() {
                    @Override
                    public void accept(SeePropResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(SeePropResult result) throws Exception {
                        // As in getRebateAccount, only 1001 is intercepted; any other code,
                        // failures included, reaches showSeeProp.
                        if (result.getCode() == 1001) {
                            ((MainActivity) mRootView).onLoginInvalid();
                        } else {
                            mRootView.showSeeProp(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        LogUtils.e("getAccount", e.getMessage());
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });

    }

    /**
     * 获取首页消息弹窗
     */
    public void getMainNewsPopup(String imei) {
        // The given imei goes through requestMessages, and the whole answer is handed to
        // showNewsPopup without a code check.
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);
        mModel.requestMessages((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<MainNewsPopupResult>() {
                    @Override
                    public void accept(MainNewsPopupResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(MainNewsPopupResult result) throws Exception {
                        mRootView.showNewsPopup(result);


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取SDK包
     */
    public void getSdkInfo(int gameId, int sdkType) {
        // gameId is sent as pfgameId and sdkType as sdkplatform through requestRealName; the
        // answer reaches showBaseInt whatever its code.
        Map<String, Object> map = new HashMap<>();
        map.put("sdkplatform", sdkType);
        map.put("pfgameId", gameId);
        mModel.requestRealName((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseIntResult>() {
                    @Override
                    public void accept(BaseIntResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(BaseIntResult result) throws Exception {
                        mRootView.showBaseInt(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取客服列表
     */
    public void getServiceList() {
        HashMap<String, Object> map = new HashMap<>();
        // Carries only what addGetParams adds; the answer from requestAccountInfo goes to
        // showServiceList unchecked.
        mModel.requestAccountInfo((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<ServiceListResult>() {
                    @Override
                    public void accept(ServiceListResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(ServiceListResult result) throws Exception {
                        mRootView.showServiceList(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取用户vip等级信息
     */
    public void getVipLevel(boolean ignorePopup) {
        HashMap<String, Object> map = new HashMap<>();
        mModel.requestVipLevel((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                // VipLevelConsumer shows the level (popup included) and keeps it in VipLevelManager;
                // MainErrorConsumer clears it and reports the network error.
                .subscribe(ignorePopup ? new Consumer<GetVipLeverResult>() {
                    @Override
                    public void accept(GetVipLeverResult result) throws Exception {
                        handleResult(result);
                    }

                    // This anonymous consumer is used only when ignorePopup is true: the level is
                    // shown with that flag passed on, then stored in the VipLevelManager holder's
                    // INSTANCE. With false, VipLevelConsumer gets the result instead, and
                    // MainErrorConsumer handles failures in both cases.
                    public void handleResult(GetVipLeverResult result) throws Exception {
                        ((MainActivity) mRootView).showVipLevel(result, ignorePopup);
                        manager.VipLevelManager.Holder.INSTANCE.setVipLevel(result);
                    }
                } : new VipLevelConsumer(this), new MainErrorConsumer(this));
    }

    /**
     * 上传游戏列表
     */
    public void uploadPfGames(String sdcardUUID, String json) {
        // The json argument is sent unchanged as pfgamearr, next to the device's sdcardUUID under
        // imei.
        Map<String, Object> map = new HashMap<>();
        map.put("imei", sdcardUUID);
        map.put("pfgamearr", json);
        mModel.uploadPfGames(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        handleResult(result);
                    }

                    // A successful answer is accepted and ignored; only a failed request shows
                    // anything to the user.
                    public void handleResult(BaseResult result) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Exchanges the WeChat authorization code in resp for user info. type is passed on to the view
     * on success and picks which login route opens on failure.
     */
    public void loginWithWechat(Activity context, final SendAuth.Resp resp, final int type) {
        String imei = "";
        // The IMEI is read only when READ_PHONE_STATE is granted; otherwise the empty string is
        // sent as imei.
        if (ContextCompat.checkSelfPermission(AppParamsUtils.getApplication(), Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            imei = AppParamsUtils.getIMEI(application.getApplicationContext());
        }
        // 优先取SD卡中的UUID，其次取缓存，都没有则新生成
        String sdcardUUID = AppParamsUtils.getSdcardUUID();
        // A missing copy is written back: a cached id is copied into the SD-card store, while a
        // new random UUID is saved only to the cache. Example: SD-card id empty and cache "abc"
        // give guestid "abc" and call setSdcardUUID("abc"); both empty give a fresh UUID and call
        // setCacheUUID.
        if (TextUtils.isEmpty(sdcardUUID)) {
            sdcardUUID = AppParamsUtils.getCacheUUID();
            if (TextUtils.isEmpty(sdcardUUID)) {
                sdcardUUID = UUID.randomUUID().toString();
                AppParamsUtils.setCacheUUID(sdcardUUID);
            } else {
                AppParamsUtils.setSdcardUUID(sdcardUUID);
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);
        map.put("code", resp.code);
        map.put("guestid", sdcardUUID);
        // Like initMyGame, this builds a WebView to read the user agent, so the method belongs on
        // the main thread.
        map.put("ua", new WebView(BuffApplication.getAppContext()).getSettings().getUserAgentString());
        map.put("sharePackageCode", AppParamsUtils.getInvitePackageckChannel(context));

        // RetryWithDelay(1, 0) allows a single immediate retry here, where the other requests
        // allow two.
        mModel.getUserInfo(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribe(new Consumer<UserInfoResult>() {
                    @Override
                    public void accept(UserInfoResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(UserInfoResult result) throws Exception {
                        // Code 0 hands the user info and the caller's type to showUserInfo.
                        if(result.getCode() == 0) {
                            mRootView.showUserInfo(result, type);
                        } else if(result.getCode() == 1027){
                            // 微信已授权但还需绑定手机号
                            resp.openId = result.getWechatOAuthOpenid();
                            // resp.openId was filled from the answer just above, so the resp
                            // passed to startOneKeyLogin carries it; a new View is created on the
                            // same activity for that call.
                            ToastUtils.showToast(context, "微信授权成功，请绑定手机号");
                            LoginHelper.startOneKeyLogin(context, resp, new View(context), type);
                        } else {
                            mRootView.showMessage(result.getMessage());
                            // A negative type opens the login screen with openLogin(context, 3,
                            // 0); zero or a positive type uses openLoginWithFlag with the flag set
                            // to true.
                            if (type < 0) {
                                LoginRouteUtils.openLogin(context, 3, 0);
                            } else {
                                LoginRouteUtils.openLoginWithFlag(context, 3, 0, true);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void reportUpdateStatus(UpdateBean updateBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("version", updateBean.getVersion());
        map.put("status", updateBean.getStatus());
        map.put("userId", AppParamsUtils.getSubUserId());
        // Only statuses 1, 2, 4 and 5 add a timestamp, each under its own key; any other status, 3
        // for example, sends version, status and userId alone. Times are whole seconds: a
        // currentTimeMillis of 12,999 becomes 12 through integer division and is boxed as a Long.
        switch (updateBean.getStatus()) {
            case 1:
                map.put("downStartTime", System.currentTimeMillis() / 1000);
                break;
            case 2:
                map.put("downEndTime", System.currentTimeMillis() / 1000);
                break;
            case 4:
                map.put("installStartTime", System.currentTimeMillis() / 1000);
                break;
            case 5:
                map.put("installEndTime", System.currentTimeMillis() / 1000);
                break;
        }
        // Both observeOn and subscribeOn use the IO scheduler, so the no-op consumers run off the
        // main thread and nothing reaches the view.
        mModel.reportUpdateStatus(buildSimpleJsonBody(map))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(MainPresenter::discardResult, MainPresenter::discardError);
    }

    /**
     * Refreshes the signed-in user's data; the answer is stored like a login's, without a message.
     */
    public void loadUserData() {
        // The CommonService is obtained from the app component reached through application rather
        // than through mModel, so application must be set. The map from addGetParams is passed
        // without the HashMap cast used elsewhere, and failures are swallowed by discardError with
        // no message.
        Map<String, Object> map = new HashMap<>();
        // The signed-in user's data comes from getUserInfo.
        ArmsUtils.obtainAppComponentFromContext(application).repositoryManager().obtainRetrofitService(CommonService.class)
                .getUserInfo(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<UserInfoResult>() {
                    @Override
                    public void accept(UserInfoResult result) throws Exception {
                        // Only a successful answer replaces the stored user.
                        if (result.getCode() == 0) {
                            LoginHelper.saveUserInfo(result);
                        }
                    }
                }, MainPresenter::discardError);
    }

    /**
     * Reports this device's IMEI and Wi-Fi MAC address; the answer is ignored.
     */
    public void reportDevice(String imei, String wifiMac) {
        // No observeOn is applied, so both consumers run on the IO thread; they must keep ignoring
        // their input, because views cannot be touched from there.
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);
        map.put("mac", wifiMac);
        mModel.reportDevice(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .subscribe(MainPresenter::discardResult, MainPresenter::discardError);
    }

    /**
     * Tells the server the user declined to bind a rebate account, so the prompt is not repeated.
     */
    public void skipAccBind() {
        // The body is built from an empty map, so it holds only what buildJsonBody adds; the
        // answer and any failure are discarded.
        Map<String, Object> map = new HashMap<>();
        mModel.skipAccBind(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .subscribe(MainPresenter::discardResult, MainPresenter::discardError);
    }

    /**
     * Reports that the app came back to the foreground, with the device's IMEI and guest id.
     */
    public void reportBackToApp(Context context, String imei, String sdcardUUID) {
        // The key is spelled guestid, as in loginWithWechat, while initMyGame sends guestId; the
        // spread channel is read through the given context rather than application.
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);
        map.put("guestid", sdcardUUID);
        map.put("spreadChannel", AppParamsUtils.getSpreadChannel(context));
        mModel.reportBackToApp(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .subscribe(MainPresenter::discardResult, MainPresenter::discardError);
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the four references are cleared; after this, any method
        // that reads application throws NullPointerException.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * This no-op success consumer is shared by the fire-and-forget calls. The method reference
     * fits only where the response type is a BaseResult or a subclass of it.
     */
    private static void discardResult(BaseResult result) throws Exception {
    }

    /**
     * Passing this no-op as the error consumer ends a failed request quietly. With no error
     * consumer, RxJava 2 would send an OnErrorNotImplementedException to its global error handler.
     */
    private static void discardError(Throwable throwable) throws Exception {
    }
}
