/*
 * Registers a user and uploads a push token for the family-code screen. registerUser collects
 * device identifiers: an IMEI when the phone-state permission is granted, and a guest UUID
 * resolved between SD card and cache. It adds the user agent of a short-lived WebView and posts
 * everything as a JSON body, handing any reply to the view. uploadPushToken does nothing for
 * logged-out users and only logs the reply. Both report transport errors to the view as a network
 * error when a view is attached.
 */
package com.dalsalor.buff.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dalsalor.buff.app.BuffApplication;
import com.dalsalor.buff.app.utils.WindowAlphaUtils;
import com.dalsalor.buff.mvp.contract.FamilyCodeContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Description：注册页面presenter
 */
public class FamCodePresenter extends BasePresenter<FamilyCodeContract.Model,FamilyCodeContract.FamilyCodeContractView>{

    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    public FamCodePresenter(FamilyCodeContract.Model model, FamilyCodeContract.FamilyCodeContractView rootView){
        super(model,rootView);
    }

    /**
     * 注册用户
     */
    public void registerUser(int registerMode, String phoneNo, String securityCode, int parentCode, String invitedCode, String accessToken, String wechatOAuthOpenid) {

        // The IMEI stays an empty string rather than null when READ_PHONE_STATE is not granted, so
        // the imei key always carries a value.
        String imei = "";
        if (ContextCompat.checkSelfPermission(AppParamsUtils.getApplication(), Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED){
            imei = AppParamsUtils.getIMEI(application.getApplicationContext());
        }

        String sdcardUUID = AppParamsUtils.getSdcardUUID();
        String uuidCache=null;

        // Guest id resolution has three cases. An SD card value is used as is. Otherwise a cached
        // value is reused and copied back to the SD card. If neither exists, a fresh random UUID
        // is generated and written only to the cache. For example, an empty card and an empty
        // cache give a new UUID stored in the cache alone.
        if (TextUtils.isEmpty(sdcardUUID)){
            //获取缓存中的UUID
            uuidCache=AppParamsUtils.getCacheUUID();

            //缓存的UUID 是 null 或者空字符串，生成新的并存储到缓存中
            if (TextUtils.isEmpty(uuidCache)){
                sdcardUUID = UUID.randomUUID().toString();
                AppParamsUtils.setCacheUUID(sdcardUUID);
            }else {
                // Copying the cached id to the SD card means the next call finds it there first
                // and skips the cache.
                sdcardUUID = uuidCache;

                //将缓存中的 UUID 缓存到 SD 卡上
                AppParamsUtils.setSdcardUUID(sdcardUUID);
            }
        }


        Map<String, Object> map = new HashMap<>();
        map.put("registerMode", registerMode);
        map.put("phone", phoneNo);
        map.put("checkCode", securityCode);
        // The parentCode argument is sent under the userId key.
        map.put("userId", parentCode);
        map.put("invitedCode", invitedCode);
        map.put("imei", imei);
        map.put("guestId", sdcardUUID);
        map.put("spreadChannel", WindowAlphaUtils.getSpreadChannel(application.getApplicationContext()));
        // The WebView exists only to read the default user agent and is destroyed right after.
        // WebView calls belong on the main thread, so registerUser should be invoked from it.
        WebView webview = new WebView(BuffApplication.getAppContext());
        String userAgent = webview.getSettings().getUserAgentString();
        webview.destroy();
        map.put("ua", userAgent);
        map.put("sharePackageCode", AppParamsUtils.getInvitePackageckChannel(application.getApplicationContext()));
        map.put("accessToken", accessToken);
        map.put("wechatOAuthOpenid", wechatOAuthOpenid);

        // Every reply, whatever its code, goes to showRegisterResult, so the view must inspect the
        // code itself. Retries follow the same three-attempt rule as the other requests.
        model.register(buildJsonBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<UserInfoResult>() {
                    @Override
                    public void accept(UserInfoResult result) throws Exception {
                        view.showRegisterResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.showError("网络异常");
                        }
                    }
                });
    }
    /**
     * 上传推送 token 到服务器
     */
    public void uploadPushToken() {
        // Logged-out users skip the request entirely, and no callback reaches the view.
        if (!AppParamsUtils.isLogin()) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pushPlatform", 1);

        model.uploadPushToken(addGetParams(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(@NonNull BaseResult result) throws Exception {
                        // A reply of any code is only logged; the view is not told about success
                        // or server-side failure.
                        LogUtils.d("", "savepushtoken===" + result.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.showError("网络异常");
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the held references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
