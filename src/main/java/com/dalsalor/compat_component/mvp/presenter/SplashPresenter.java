/*
 * Sends the splash screen's startup requests through mModel: device registration, block list,
 * open-screen popup, recommended slot and recommended list. Each request runs on the IO scheduler
 * and delivers its result on the main thread to the matching show method of mRootView. Parameters
 * come from AppParamsUtils, preferences and Build values. Every request uses the same retry policy
 * and the same network-error text on failure. Only registerDevice writes state outside the view,
 * saving the server-reported IP in preferences.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import com.dalsalor.buff.app.utils.NetworkUtils;
import app.contract.GuestInitModel;
import app.contract.SplashContractView;
import com.dalsalor.compat_component.mvp.model.entity.BlockListResult;
import com.dalsalor.compat_component.mvp.model.entity.InitMyGameResult;
import com.dalsalor.compat_component.mvp.model.entity.MainNewsPopupResult;
import com.dalsalor.compat_component.mvp.model.entity.RecomTopResult;
import com.dalsalor.compat_component.mvp.model.entity.RecommendListResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.common.utils.StringUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SplashPresenter extends BasePresenter<GuestInitModel, SplashContractView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager cacheManager;

    public SplashPresenter(GuestInitModel model, SplashContractView splashView) {
        super(model, splashView);
    }

    /**
     * Registers the device with the server and loads the initial game data; it must be called on
     * the main thread because it constructs a WebView. The androidId argument is sent as guestId,
     * while the androidId key gets its own value from AppParamsUtils, so the two may come from
     * different sources.
     */
    public void registerDevice(Context mContext, String IMEI, String androidId) {
        Map<String, Object> params = new HashMap<>();
        // The phone number is added only for a logged-in user; a guest is identified by the IMEI
        // and device ids alone.
        if (AppParamsUtils.isLogin()) {
            params.put("phone", AppParamsUtils.getUserData().getPhone());
        }
        params.put("imei", IMEI);
        params.put("guestId", androidId);
        params.put("type", 1);
        // Hardware, OS and network details go into a separate map that is serialized with Gson
        // into one JSON string under the extra key, not sent as top-level fields.
        Map<String, Object> extra = new HashMap<>();
        extra.put("manufacturer", Build.MANUFACTURER);
        extra.put("model", Build.MODEL);
        extra.put("systemversion", Build.VERSION.RELEASE);
        extra.put("sdkversion", Build.VERSION.SDK);
        extra.put("networktype", NetworkUtils.getNetworkType(mContext));
        extra.put("screentools", ScreenTools.getw_h(mContext));
        extra.put("location", "");
        extra.put("ip", NetworkUtils.getIpAddress(mContext));

        Gson gson = new Gson();
        params.put("extra", gson.toJson(extra));

        // A throwaway WebView is built only to read the default user agent string, and Android
        // requires WebView to be created on the UI thread.
        String ua = new WebView(mContext).getSettings().getUserAgentString();

        params.put("ua", ua);
        params.put("spreadChannel", AppParamsUtils.getSpreadChannel(mContext));
        params.put("sharePackageCode", AppParamsUtils.getInvitePackageckChannel(mContext));
        params.put("androidId", AppParamsUtils.getAndroidId(mContext));
        params.put("oaid", PreferencesUtils.getString(mContext, "get_oaid"));
        //mac地址
        params.put("mac", AppParamsUtils.getLocalMacAddressFromWifiInfo(mContext));

        //设备名称
        params.put("deviceName", Build.MANUFACTURER + ' ' + Build.MODEL);

        //设备版本号
        params.put("deviceVersion", Build.VERSION.RELEASE);

        //拉取包参数
        String spreadJson = AppParamsUtils.getSpreadJson(mContext);
        // packageParam is added only when install-package parameters are stored; otherwise the key
        // is absent from the request.
        if (!StringUtil.isEmpty(spreadJson)) {
            params.put("packageParam", spreadJson);
        }

        // RetryWithDelay(2, 0) resubscribes up to two more times with no wait, so a failing call
        // is attempted three times in total before the error consumer runs.
        mModel.initMyGame(buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<InitMyGameResult>() {
                    @Override
                    public void accept(InitMyGameResult initMyGameResult) throws Exception {
                        // The view is updated first, then the IP the server reports for this
                        // client is saved under the IP preference key.
                        mRootView.showMyGames(initMyGameResult);
                        PreferencesUtils.putString(mContext, "IP", initMyGameResult.getAppuserIp());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The generic network-error text is shown whatever the cause, and only
                        // while a view is still attached.
                        if (mRootView != null) {
                            mRootView.showHomeMessage("网络异常");
                        }
                    }
                });
    }


    /**
     * 获取黑名单列表
     */
    @SuppressLint("CheckResult")
    public void loadBlockList() {
        // Fetches the block list for the current sub-user. The invite code comes from the user's
        // profile when logged in and otherwise from the family code of the application, so the
        // request always carries one of the two.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", AppParamsUtils.getSubUserId());
        if(AppParamsUtils.isLogin()){
            params.put("inviteCode", AppParamsUtils.getUserData().getInviteCode());
        }else{
            params.put("inviteCode", AppParamsUtils.getFamilyCode(AppParamsUtils.getApplication()));
        }
        // Unlike the other loaders in this class, which use addGetParams, this one passes the map
        // through addBaseParams.
        mModel.getBlockList((HashMap) addBaseParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BlockListResult>() {
                    @Override
                    public void accept(BlockListResult blockListResult) throws Exception {
                        mRootView.showBlockList(blockListResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showHomeMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 加载弹屏
     */
    public void loadMainNewsPopup(String type){
        // Requests the open-screen news popup for the given type and hands the reply to
        // showNewsPopup; retry and error handling match the other loaders.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        mModel.getOpenScreenNews((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<MainNewsPopupResult>() {
                    @Override
                    public void accept(MainNewsPopupResult mainNewsPopupResult) throws Exception {
                        mRootView.showNewsPopup(mainNewsPopupResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showHomeMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 加载首页推荐位信息
     */
    public void loadRecomTop(int typeId){
        // The typeId argument is sent under the templateId key.
        Map<String,Object> params = new HashMap<>();
        params.put("templateId", typeId);

        mModel.getRecomTop((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<RecomTopResult>() {
                    @Override
                    public void accept(RecomTopResult recomTopResult) throws Exception {
                        mRootView.showRecomTop(recomTopResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showHomeMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 加载首页列表信息
     */
    public void loadRecommendList(int tempId){
        // Always asks for the first page with six items, so later pages cannot be reached through
        // this method.
        Map<String,Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("pageSize", 6);
        params.put("templateId", tempId);

        mModel.getRecomCard((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<RecommendListResult>() {
                    @Override
                    public void accept(RecommendListResult recommendListResult) throws Exception {
                        mRootView.showRecommendList(recommendListResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showHomeMessage("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four references this presenter holds are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
