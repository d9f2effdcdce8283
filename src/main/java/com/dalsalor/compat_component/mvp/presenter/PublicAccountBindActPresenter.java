/*
 * Drives a WeChat binding screen with three independent requests. Each one subscribes on the io
 * scheduler, delivers on the main thread, and retries up to twice with no delay before failing.
 * getUserInfo and loadWechatPublicInfo pass only code-0 responses to the view and otherwise stay
 * silent. bindWechat forwards every response to the view together with the code it sent. Failures
 * are logged, or dropped for the public account query.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;

import app.contract.WechatApi;
import app.contract.WechatBindView;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.WeChartPublicRes;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@SuppressLint("CheckResult")
public class PublicAccountBindActPresenter extends BasePresenter<WechatApi, WechatBindView> {

    RxErrorHandler rxErrorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PublicAccountBindActPresenter(WechatApi model, WechatBindView rootView) {
        super(model, rootView);
    }

    /**
     * Queries WeChat info for the current app user id. The map returned by addGetParams is copied
     * into a new HashMap before it goes to the model.
     */
    public void getUserInfo(){
        Map<String,Object> params = new HashMap<>();
        params.put("appUserId", AppParamsUtils.getAppUserId());
        mModel.queryWechatInfo(new HashMap<>(addGetParams(params))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(result->onUserInfoResult(result), e->logUserInfoError((Throwable) e));
    }

    /**
     * Casts the raw emission, so the stream must emit a UserInfoResult. Any non-zero code is
     * dropped without telling the view.
     */
    private void onUserInfoResult(Object o) throws Exception {
        UserInfoResult result = (UserInfoResult) o;
        if (result.getCode() == 0){
            //成功
            mRootView.showWechatUser(result);
        }
    }

    /**
     * Reached only after both retries fail. It logs the message and leaves the view untouched.
     */
    private static void logUserInfoError(Throwable e) throws Exception {
        LogUtils.e("UserInfoPresenter",e.getMessage());
    }


    /**
     * The openid key is added only when openide is non-empty, so a null or empty id yields a JSON
     * body holding just the code.
     */
    public void bindWechat(String code, String openide){
        Map<String, Object> map = new HashMap<>();
        map.put("code",code);
        if (!StringUtil.isEmpty(openide)){
            map.put("wechatOAuthOpenid" ,openide);
        }
        mModel.wechatBind(buildJsonBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(rsult->onBindWechatResult(code,rsult), e->logBindWechatError(e));
    }

    /**
     * Forwards every response whatever its code, paired with the code the lambda captured, so the
     * view decides what counts as success.
     */
    private void onBindWechatResult(String code,BindWechatRsult rsult) throws Exception {
        mRootView.showWechatBind(rsult,code);
    }

    private static void logBindWechatError(Throwable e) throws Exception {
        LogUtils.e("UserInfoPresenter",e.getMessage());
    }

    /**
     * Starts from an empty map, so the request carries only what addGetParams adds.
     */
    public void loadWechatPublicInfo(){
        Map<String,Object> params = new HashMap<>();
        mModel.queryWechatStatus(new HashMap<>(addGetParams(params))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new me.jessyan.rxerrorhandler.handler.RetryWithDelay(2, 0)).subscribe(res->onWechatPublicResult(res), e->ignoreError((Throwable) e));
    }

    /**
     * As in onUserInfoResult, only code 0 reaches the view.
     */
    private void onWechatPublicResult(Object o) throws Exception {
        WeChartPublicRes res = (WeChartPublicRes) o;
        if (res.getCode() == 0){
            //成功
            mRootView.showPublicAccount(res);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    // errors of the public account request are ignored
    private static void ignoreError(Throwable e) throws Exception {}
}
