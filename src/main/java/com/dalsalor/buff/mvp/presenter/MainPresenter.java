package com.dalsalor.buff.mvp.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dalsalor.buff.app.BuffApplication;
import com.dalsalor.buff.app.utils.LoadingHelper;
import com.dalsalor.buff.app.utils.LoginRouteUtils;
import com.dalsalor.buff.app.utils.NetworkUtils;
import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.mvp.contract.MainContract;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.BatchGrantCouponResult;
import com.dalsalor.buff.mvp.model.entity.CouponOpenDetailsResult;
import com.dalsalor.buff.mvp.model.entity.FanBindPhoneResult;
import com.dalsalor.buff.mvp.model.entity.FirstFanUserListResult;
import com.dalsalor.buff.mvp.model.entity.GetCouponByIdResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.buff.mvp.model.entity.GetVipLeverResult;
import com.dalsalor.buff.mvp.model.entity.InitMyGameResult;
import com.dalsalor.buff.mvp.model.entity.IntegerDataResult;
import com.dalsalor.buff.mvp.model.entity.MainNewsPopupResult;
import com.dalsalor.buff.mvp.model.entity.SeePropResult;
import com.dalsalor.buff.mvp.model.entity.ServiceListResult;
import com.dalsalor.buff.mvp.model.entity.UpdateBean;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.model.entity.VersionResult;
import com.dalsalor.buff.mvp.ui.activity.MainActivity;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the main screen. Each request runs on the io scheduler, delivers on the main
 * thread, and is retried up to twice with no delay before the error consumer shows the network
 * message. Where a reply code is checked, 0 means success and 1001 an expired login.
 */
public class MainPresenter extends BasePresenter<MainContract.MainModelApi, MainContract.MainContractView> {
    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    public MainPresenter(MainContract.MainModelApi model, MainContract.MainContractView view) {
        super(model, view);
    }

    /**
     * The returned Disposable is not stored, so nothing here cancels the request; this silences
     * lint's unused-result warning.
     */
    @SuppressLint("CheckResult")
    public void checkVersion() {
        Map<String, Object> params = new HashMap<>();
        params.put("versionName", AppParamsUtils.getVersionName());
        params.put("userId", AppParamsUtils.getSubUserId());
        params.put("packageName", WindowAlphaUtils.getPackageName());
        params.put("inviteCode", AppParamsUtils.getFamilyCode(application.getApplicationContext()));
        params.put("channel", AppParamsUtils.getSpreadChannel(application.getApplicationContext()));

        mModel.checkVersion(buildSimpleJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(this::handleVersionResult, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Only codes 0 and 1001 are acted on. Any other code is dropped without a message.
     */
    private void handleVersionResult(VersionResult result) throws Exception {
        if (result.getCode() == 0) {
            // The income switch is persisted before the activity refreshes the income center and
            // before the view receives the result.
            saveIncomeSwitch(result);
            ((MainActivity) view).updateIncomeCenterVisibility();
            view.onVersionResult(result);
        } else if (result.getCode() == 1001) {
            view.onLoginExpired();
        }
    }

    private void saveIncomeSwitch(VersionResult result) {
        // Only 1 enables the income center. 0 or any other value stores false.
        boolean openIncome = result.getOpenIncome() == 1;
        PreferencesUtils.putBoolean((Activity) view, "key_enable_income_center", openIncome);
    }

    public void registerPushToken() {
        // Skipped entirely for guests, so no request is made and no error message appears.
        if (!AppParamsUtils.isLogin()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Only pushPlatform is set here. Everything else sent comes from addGetParams.
        map.put("pushPlatform", 1);
        mModel.savePushToken(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(BaseResult result) throws Exception {
                        // Success is only logged; the view is not notified.
                        LogUtils.d("", "savepushtoken===" + result.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    public void submitInviteCode(String fanInviteCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("inviteCode", fanInviteCode);
        mModel.submitInviteCode(addGetParams(map))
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
                        // Every reply code, 1001 included, reaches onInviteCodeResult, so the view
                        // must check the code itself.
                        view.onInviteCodeResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * sdcardUUID is sent as imei and code as guestId, and type is fixed at 1. Every reply,
     * whatever its code, is forwarded to the view.
     */
    public void initMyGame(Context context, String sdcardUUID, String code) {
        Map<String, Object> map = new HashMap<>();
        if (AppParamsUtils.isLogin()) {
            // Phone is added only for a logged-in user. For guests the key is absent, not empty.
            map.put("phone", AppParamsUtils.getUserData().getPhone());
        }
        map.put("imei", sdcardUUID);
        map.put("guestId", code);
        map.put("type", 1);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("manufacturer", Build.MANUFACTURER);
        map2.put("model", Build.MODEL);
        map2.put("systemversion", Build.VERSION.RELEASE);
        map2.put("sdkversion", Build.VERSION.SDK);
        map2.put("networktype", NetworkUtils.getNetworkType(context));
        map2.put("screentools", ScreenTools.getw_h(context));
        // Location is always sent as an empty string.
        map2.put("location", "");
        map2.put("ip", NetworkUtils.getIpAddress(context));
        // The device map is serialized to a JSON string first, so the body carries extra as a
        // string field, not a nested object.
        map.put("extra", new Gson().toJson(map2));
        // Building a WebView here to read the user agent means initMyGame has to be called on the
        // main thread.
        map.put("ua", new WebView(context).getSettings().getUserAgentString());
        map.put("spreadChannel", AppParamsUtils.getSpreadChannel(context));
        map.put("sharePackageCode", AppParamsUtils.getInvitePackageckChannel(context));
        map.put("androidId", AppParamsUtils.getAndroidId(context));
        map.put("oaid", PreferencesUtils.getString(context, "get_oaid"));
        map.put("mac", AppParamsUtils.getLocalMacAddressFromWifiInfo(context));
        // For example, MANUFACTURER "abc" and MODEL "x1" give deviceName "abc x1".
        map.put("deviceName", Build.MANUFACTURER + " " + Build.MODEL);
        map.put("deviceVersion", Build.VERSION.RELEASE);

        mModel.initMyGame(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<InitMyGameResult>() {
                    @Override
                    public void accept(InitMyGameResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(InitMyGameResult result) throws Exception {
                        view.onInitMyGameResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * sdcardUUID is sent as imei. Both the invite code and the share package code are read from
     * the application context.
     */
    public void getCouponOpenDetails(String sdcardUUID) {
        Map<String, Object> map = new HashMap<>();
        map.put("inviteCode", AppParamsUtils.getFamilyCode(application.getApplicationContext()));
        map.put("imei", sdcardUUID);
        map.put("sharePackageCode", AppParamsUtils.getInvitePackageckChannel(application.getApplicationContext()));
        mModel.getCouponOpenDetails(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CouponOpenDetailsResult>() {
                    @Override
                    public void accept(CouponOpenDetailsResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(CouponOpenDetailsResult result) throws Exception {
                        view.onCouponOpenDetailsResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    public void getCouponById(String openId, String activityId) {
        Map<String, Object> params = new HashMap<>();
        params.put("appUserId", AppParamsUtils.getAppUserId());
        params.put("activityId", activityId);
        params.put("imei", openId);
        // The signature covers only appUserId, activityId and imei, because sharePackageCode is
        // put after it. Moving that put above this line changes what is signed. Note that openId
        // travels under the imei key.
        params.put("sign", buildSign(params, "COUPON_SIGN_KEY"));
        params.put("sharePackageCode", AppParamsUtils.getInvitePackageckChannel(application.getApplicationContext()));
        mModel.getCouponById(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetCouponByIdResult>() {
                    @Override
                    public void accept(GetCouponByIdResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(GetCouponByIdResult result) throws Exception {
                        view.onGetCouponByIdResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    public void batchGrantCoupon() {
        HashMap<String, Object> map = new HashMap<>();
        // The map starts empty, so only what addGetParams adds is sent.
        mModel.batchGrantCoupon(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BatchGrantCouponResult>() {
                    @Override
                    public void accept(BatchGrantCouponResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(BatchGrantCouponResult result) throws Exception {
                        // Other codes than 0 and 1001 show the server's message instead of
                        // reaching the view.
                        if (result.getCode() == 0) {
                            view.onBatchGrantCouponResult(result);
                        } else if (result.getCode() == 1001) {
                            view.onLoginExpired();
                        } else {
                            view.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        e.printStackTrace();
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * The Disposable is not stored, so lint's unused-result warning is silenced here too.
     */
    @SuppressLint("CheckResult")
    public void checkPlatformGame(int platformId, int pfgameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("platformId", platformId);
        map.put("pfgameId", pfgameId);
        mModel.checkPlatformGame(addGetParams(map))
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
                            view.onIntegerDataResult(result);
                        } else if (result.getCode() == 1001) {
                            view.onLoginExpired();
                        } else {
                            view.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取粉丝用户列表
     */
    public void getFirstFanUserList() {
        HashMap<String, Object> map = new HashMap<>();
        mModel.getFirstFanUserList(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<FirstFanUserListResult>() {
                    @Override
                    public void accept(FirstFanUserListResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(FirstFanUserListResult result) throws Exception {
                        // A null reply is ignored without any message.
                        if (result != null) {
                            if (result.getCode() == 0) {
                                view.onFirstFanUserListResult(result);
                            } else if (result.getCode() == 1001) {
                                view.onLoginExpired();
                            } else {
                                view.showMessage(result.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 绑定粉丝账号
     */
    public void bindFanAccount(String fanNickname, String fanPhone) {
        Map<String, Object> map = new HashMap<>();
        map.put("fanUserName", fanNickname);
        // fanPhone is sent under the fanPassword key.
        map.put("fanPassword", fanPhone);
        mModel.bindFanAccount(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<FanBindPhoneResult>() {
                    @Override
                    public void accept(FanBindPhoneResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(FanBindPhoneResult result) throws Exception {
                        if (result != null) {
                            // Codes 0 and 1 both go to the view as results, so the view has to
                            // tell them apart.
                            if (result.getCode() == 0 || result.getCode() == 1) {
                                view.onFanBindPhoneResult(result);
                            } else if (result.getCode() == 1001) {
                                view.onLoginExpired();
                            } else {
                                view.showMessage(result.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 更新粉丝账号
     */
    public void changeFanAccount(String code, String oldFanUserName, String fanUserName, String fanPassword) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        // oldFanUserName is sent under the oldPhone key.
        map.put("oldPhone", oldFanUserName);
        map.put("fanUserName", fanUserName);
        map.put("fanPassword", fanPassword);
        mModel.changeFanAccount(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(BaseResult result) throws Exception {
                        if (result != null) {
                            // Every code except 1001, failures included, goes to
                            // onChangeFanAccountResult, so the view decides success from the code.
                            if (result.getCode() == 1001) {
                                view.onLoginExpired();
                            } else {
                                view.onChangeFanAccountResult(result);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }


    /**
     * 获取默认绑定返利账号
     */
    public void getDefaultRebateAccount() {
        Map<String, Object> params = new HashMap<>();
        // These fixed ids are sent as strings, whereas getRebateAccount sends ints.
        params.put("pfgameId", "0");
        params.put("platformId", "6");
        mModel.getRebateAccount(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetRebateAccountResult>() {
                    @Override
                    public void accept(GetRebateAccountResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(GetRebateAccountResult result) throws Exception {
                        if (result.getCode() == 1001) {
                            view.onLoginExpired();
                        } else {
                            // The view receives 0 as the platform id here, not the 6 that was
                            // requested.
                            view.onRebateAccountResult(result, 0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        LogUtils.e("getAccount", e.getMessage());
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });

    }

    /**
     * 获取绑定返利账号
     */
    public void getRebateAccount(int pfgameId, int platformId) {
        Map<String, Object> params = new HashMap<>();
        params.put("pfgameId", pfgameId);
        params.put("platformId", platformId);
        params.put("appUserId", AppParamsUtils.getAppUserId());
        params.put("type", 1);
        mModel.getRebateAccount(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetRebateAccountResult>() {
                    @Override
                    public void accept(GetRebateAccountResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(GetRebateAccountResult result) throws Exception {
                        if (result.getCode() == 1001) {
                            view.onLoginExpired();
                        } else {
                            // The platformId argument is handed back with each reply, so the view
                            // knows which platform the reply belongs to.
                            view.onRebateAccountResult(result, platformId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        LogUtils.e("getAccount", e.getMessage());
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });

    }

    public void getSeeProp(String signOnly) {
        Map<String, Object> params = new HashMap<>();
        // signOnly is sent as goodsNo.
        params.put("goodsNo", signOnly);
        mModel.getSeeProp(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<SeePropResult>() {
                    @Override
                    public void accept(SeePropResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(SeePropResult result) throws Exception {
                        if (result.getCode() == 1001) {
                            view.onLoginExpired();
                        } else {
                            view.onSeePropResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        LogUtils.e("getAccount", e.getMessage());
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });

    }

    /**
     * 获取首页消息弹窗
     */
    public void getMainNewsPopup(String imei) {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", imei);
        mModel.getMainNewsPopup(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<MainNewsPopupResult>() {
                    @Override
                    public void accept(MainNewsPopupResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(MainNewsPopupResult result) throws Exception {
                        // The reply is forwarded without checking its code or whether it is null.
                        view.onMainNewsPopupResult(result);


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取SDK包
     */
    public void getSdkInfo(int gameId, int sdkType) {
        Map<String, Object> map = new HashMap<>();
        // sdkType is sent as sdkplatform and gameId as pfgameId. The reply is forwarded whatever
        // its code.
        map.put("sdkplatform", sdkType);
        map.put("pfgameId", gameId);
        mModel.getSdkInfo(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseIntResult>() {
                    @Override
                    public void accept(BaseIntResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(BaseIntResult result) throws Exception {
                        view.onSdkInfoResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取客服列表
     */
    public void getServiceList() {
        HashMap<String, Object> map = new HashMap<>();
        mModel.getServiceList(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<ServiceListResult>() {
                    @Override
                    public void accept(ServiceListResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(ServiceListResult result) throws Exception {
                        // The reply is forwarded whatever its code.
                        view.onServiceListResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取用户vip等级信息
     */
    public void getVipLevel(boolean ignorePopup) {
        HashMap<String, Object> map = new HashMap<>();
        mModel.getVipLevel(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetVipLeverResult>() {
                    @Override
                    public void accept(GetVipLeverResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(GetVipLeverResult result) throws Exception {
                        // ignorePopup is never sent to the server; it is only handed back to the
                        // view with the reply.
                        view.onVipLevelResult(result, ignorePopup);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 上传游戏列表
     */
    public void uploadPfGames(String sdcardUUID, String json) {
        Map<String, Object> map = new HashMap<>();
        map.put("imei", sdcardUUID);
        // json goes out as a string value that the caller has already serialized.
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

                    // The reply is ignored, yet a failed upload still shows the network message.
                    public void handleResult(BaseResult result) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable e) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * type is passed through to the view on success and to the bind-phone flow on code 1027. Its
     * sign picks the login route on other codes.
     */
    public void loginWithWechat(Activity context, final SendAuth.Resp resp, final int type) {
        String imei = "";
        // The IMEI is read only when READ_PHONE_STATE is granted. Otherwise the imei field is sent
        // as an empty string.
        if (ContextCompat.checkSelfPermission(AppParamsUtils.getApplication(), Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            imei = AppParamsUtils.getIMEI(application.getApplicationContext());
        }
        // 优先取SD卡中的UUID，其次取缓存，都没有则新生成
        String sdcardUUID = AppParamsUtils.getSdcardUUID();
        // If the SD card value is empty but a cached one exists, the cached value is copied into
        // the SD card slot. A freshly generated UUID is written only to the cache, so it reaches
        // the SD card slot on a later call, when the cache branch runs.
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
        // Building a WebView just to read the default user agent means this method has to run on
        // the main thread.
        map.put("ua", new WebView(BuffApplication.getAppContext()).getSettings().getUserAgentString());
        map.put("sharePackageCode", AppParamsUtils.getInvitePackageckChannel(context));

        // This login is retried once, where the other requests retry twice. Each retry resends the
        // same WeChat code.
        mModel.loginWithWechat(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(1, 0))
                .subscribe(new Consumer<UserInfoResult>() {
                    @Override
                    public void accept(UserInfoResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(UserInfoResult result) throws Exception {
                        if(result.getCode() == 0) {
                            view.onWechatLoginResult(result, type);
                        } else if(result.getCode() == 1027){
                            // 微信已授权但还需绑定手机号
                            resp.openId = result.getWechatOAuthOpenid();
                            ToastUtils.showToast(context, "微信授权成功，请绑定手机号");
                            // A new View built from context is passed in alongside resp, which now
                            // carries the openid.
                            LoadingHelper.showBindPhone(context, resp, new View(context), type);
                        } else {
                            view.showMessage(result.getMessage());
                            // A negative type opens the plain login screen. Zero or above opens it
                            // with the flag set to true.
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
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * The Disposable is dropped, as in the other requests; lint's warning is silenced.
     */
    @SuppressLint("CheckResult")
    public void reportUpdateStatus(UpdateBean updateBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("version", updateBean.getVersion());
        map.put("status", updateBean.getStatus());
        map.put("userId", AppParamsUtils.getSubUserId());
        // Timestamps are Unix seconds; for example, 1700000000123 ms becomes 1700000000. Statuses
        // without a case, such as 3, send only version, status and userId.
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
        // This is fire-and-forget: there is no retry, both callbacks are empty, and nothing is
        // observed on the main thread, so no view is touched. Passing an error consumer keeps a
        // failed report from reaching RxJava's global error handler.
        mModel.reportUpdateStatus(buildSimpleJsonBody(map))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(MainPresenter::discardResult, MainPresenter::discardError);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These fields are cleared after super.onDestroy(). Methods that read application, such as
        // checkVersion, getCouponOpenDetails and getCouponById, throw NullPointerException if
        // called after this.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * Sink for reportUpdateStatus replies, which carry nothing used here.
     */
    private static void discardResult(BaseResult result) throws Exception {
    }

    /**
     * Swallows report failures. Supplying a consumer at all stops RxJava from treating the error
     * as unhandled.
     */
    private static void discardError(Throwable throwable) throws Exception {
    }
}
