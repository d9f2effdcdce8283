package com.dalsalor.buff.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;

import com.dalsalor.buff.mvp.contract.PublicAccountBindContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.BindWechatRsult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.buff.mvp.model.entity.WeChartPublicRes;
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

/**
 * The subscriptions below do not keep the returned Disposable. This annotation silences the lint
 * warning about that.
 */
@SuppressLint("CheckResult")
public class PublicAccountBindActPresenter extends BasePresenter<PublicAccountBindContract.PublicAccountBindActModelContract,PublicAccountBindContract.PublicAccountBindView> {

    RxErrorHandler rxErrorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PublicAccountBindActPresenter(PublicAccountBindContract.PublicAccountBindActModelContract model, PublicAccountBindContract.PublicAccountBindView rootView) {
        super(model, rootView);
    }

    /**
     * Fetches the current user's info. Only a response with code 0 reaches the view. Other codes
     * are dropped silently, and request failures are only logged. A failure is retried up to twice
     * with no delay before the error handler runs.
     */
    public void loadUserInfo(){
        Map<String,Object> params = new HashMap<>();
        params.put("appUserId", AppParamsUtils.getAppUserId());
        ((PublicAccountBindContract.PublicAccountBindActModelContract)model).getUserInfo(addGetParams(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(result->onUserInfoResult(result), e->logUserInfoError(e));
    }

    /**
     * Runs on the main thread because of observeOn, so the view can be updated directly.
     */
    private void onUserInfoResult(UserInfoResult result) throws Exception {
        if (result.getCode() == 0){
            //成功
            view.showUserInfo(result);
        }
    }

    private static void logUserInfoError(Throwable e) throws Exception {
        LogUtils.e("UserInfoPresenter",e.getMessage());
    }


    /**
     * The openid key is left out entirely, not sent empty, when openide is null or empty. The
     * request may reach the server up to three times, because of two retries. The view gets the
     * original code back together with the result, whatever the result code is.
     */
    public void bindWechat(String code, String openide){
        Map<String, Object> map = new HashMap<>();
        map.put("code",code);
        if (!StringUtil.isEmpty(openide)){
            map.put("wechatOAuthOpenid" ,openide);
        }
        ((PublicAccountBindContract.PublicAccountBindActModelContract)model).bindWechat(buildJsonBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(rsult->onBindWechatResult(code,rsult), e->logBindWechatError(e));
    }

    private void onBindWechatResult(String code,BindWechatRsult rsult) throws Exception {
        view.showBindWechatResult(rsult,code);
    }

    private static void logBindWechatError(Throwable e) throws Exception {
        LogUtils.e("UserInfoPresenter",e.getMessage());
    }

    /**
     * code is never sent to the server; it is only handed back to the view with openid. With an
     * empty openid the map sent has no entries.
     */
    public void submitWechatOpenid(String code, String openid){
        Map<String, Object> map = new HashMap<>();
        if (!StringUtil.isEmpty(openid)){
            map.put("wechatOAuthOpenid" ,openid);
        }
        ((PublicAccountBindContract.PublicAccountBindActModelContract)model).submitWechatOpenid(buildJsonBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(result->onSubmitWechatResult(code,openid,result), e->logSubmitWechatError(e));
    }

    private void onSubmitWechatResult(String code, String openid,BaseResult result) throws Exception {
        view.showSubmitWechatResult(result,code,openid);
    }

    private static void logSubmitWechatError(Throwable e) throws Exception {
        LogUtils.e("UserInfoPresenter",e.getMessage());
    }


    public void updateNoticeState(boolean isOpen){
        Map<String, Object> map = new HashMap<>();
        // Server value 1 turns notices on and 2 turns them off. isOpen is passed back to the view
        // with the result so it knows which state was requested.
        int noticeState = 1;
        if (!isOpen){
            noticeState = 2;
        }
        map.put("noticeState" ,noticeState);
        ((PublicAccountBindContract.PublicAccountBindActModelContract)model).updateNoticeState(buildJsonBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(result->onNoticeStateResult(isOpen,result), e->logNoticeStateError(e));
    }

    private void onNoticeStateResult(boolean open,BaseResult result) throws Exception {
        view.showNoticeStateResult(result,open);
    }

    /**
     * Logs with an empty tag.
     */
    private static void logNoticeStateError(Throwable e) throws Exception {
        LogUtils.e("",e.getMessage());
    }

    /**
     * Sends no request-specific parameters, only those addGetParams adds. Non-zero codes are
     * dropped. Failures that remain after two retries go to ignoreError, so the view gets no
     * callback in either case.
     */
    public void loadWechatPublicInfo(){
        Map<String,Object> params = new HashMap<>();
        ((PublicAccountBindContract.PublicAccountBindActModelContract)model).getWechatPublicInfo(addGetParams(params)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new me.jessyan.rxerrorhandler.handler.RetryWithDelay(2, 0)).subscribe(res->onWechatPublicResult(res), e->ignoreError(e));
    }

    private void onWechatPublicResult(WeChartPublicRes res) throws Exception {
        if (res.getCode() == 0){
            //成功
            view.showWechatPublicInfo(res);
        }
    }


    /**
     * Drops the references held by this presenter after the base teardown has run.
     */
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
