/*
 * Drives the SMS-code login, WeChat login and registration flows for a login view. Each public
 * method builds a parameter map and hands it to the UserModel, either as a JSON body through
 * buildJsonBody or as query parameters through addGetParams. The request runs on the IO scheduler,
 * and the result is delivered to the view on the main thread. The three login and registration
 * methods share one device-identity routine: it reads the IMEI when READ_PHONE_STATE is granted,
 * takes the WebView user agent, and resolves a persistent guest id from the card cache, then the
 * local cache, then a new UUID. Every request is retried through RetryWithDelay before its error
 * consumer runs.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CodeTypeResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;

import app.contract.RegisterLoginContractView;
import app.contract.UserModel;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import retrofit2.HttpException;

public class RegisterLoginPresenter extends BasePresenter<UserModel, RegisterLoginContractView> {
    RxErrorHandler rxErrorHandler;
    Application application;
    com.jess.arms.integration.AppManager appCache;
    com.jess.arms.http.imageloader.ImageLoader httpCache;

    public RegisterLoginPresenter(UserModel model, RegisterLoginContractView rootView) {
        super(model, rootView);
    }

    /**
     * Sends phone and SMS code, together with the device identity, to mModel.login as a JSON body.
     * The context is used only to look up sharePackageCode. Success hands the UserInfoResult to
     * showUserInfo, and a failure left after the retries shows a generic network message.
     */
    public void loginWithCode(String phone, String checkCode, final Context context) {
        //如果有获取手机信息的权限，就读取imei
        String imei = "";
        // Without the permission, imei stays the empty string and is still put into the map, so
        // the request always carries the key.
        if (ContextCompat.checkSelfPermission(
                AppParamsUtils.getApplication(),
                Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED) {
            imei = AppParamsUtils.getIMEI(AppParamsUtils.getApplication());
        }

        // A throwaway WebView is built only to read its default user agent. Android requires
        // WebView to be created on the UI thread, so this method must be called from the main
        // thread.
        String userAgentString = new WebView(AppParamsUtils.getApplication()).getSettings().getUserAgentString();

                    /*首先取卡UUID，如果没有则取本地缓存并赋给卡缓存，如果本地缓存也没有，则创建一个新的并保存至本地缓存*/
        String guestid = AppParamsUtils.getSdcardUUID();
        //如果没有保存卡缓存，则判断有没有本地缓存
        if (TextUtils.isEmpty(guestid)) {
            // Worked case: the card cache is empty and the local cache holds "abc". Then guestid
            // becomes "abc" and is copied back into the card cache in the else branch below.
            guestid = AppParamsUtils.getCacheUUID();
            //如果也没有保存本地缓存则创建一个
            if (TextUtils.isEmpty(guestid)) {
                // A freshly generated id is stored only in the local cache. The card cache stays
                // empty until a later call finds the cached id and copies it over.
                guestid = UUID.randomUUID().toString();
                //保存至本地缓存
                AppParamsUtils.setCacheUUID(guestid);
            } else {
                //保存至卡缓存
                AppParamsUtils.setSdcardUUID(guestid);
            }
        }

        Map<String,Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("checkCode",checkCode);
        map.put("imei",imei);
        map.put("guestid",guestid);
        map.put("ua",userAgentString);
        map.put("sharePackageCode", AppParamsUtils.getInvitePackageckChannel(context));

        // Each retry resubscribes and sends the same body again. The error consumer runs only once
        // the retries are spent, so it sees just the final failure.
        mModel.login(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new Consumer<UserInfoResult>() {
                    @Override
                    public void accept(UserInfoResult result) throws Exception {
                        mRootView.showUserInfo(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Same identity payload as loginWithCode plus wechatOAuthOpenid, but posted through
     * getUserInfoByBody. The result goes to showLoginResult instead of showUserInfo.
     */
    public void loginWithWechat(String phone, String checkCode, final Context context,String wechatOAuthOpenid) {
        //如果有获取手机信息的权限，就读取imei
        String imei = "";
        if (ContextCompat.checkSelfPermission(
                AppParamsUtils.getApplication(),
                Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED) {
            imei = AppParamsUtils.getIMEI(AppParamsUtils.getApplication());
        }

        String userAgentString = new WebView(AppParamsUtils.getApplication()).getSettings().getUserAgentString();

                    /*首先取卡UUID，如果没有则取本地缓存并赋给卡缓存，如果本地缓存也没有，则创建一个新的并保存至本地缓存*/
        String guestid = AppParamsUtils.getSdcardUUID();
        //如果没有保存卡缓存，则判断有没有本地缓存
        if (TextUtils.isEmpty(guestid)) {
            guestid = AppParamsUtils.getCacheUUID();
                        /*如果也没有保存本地缓存则创建一个*/
            if (TextUtils.isEmpty(guestid)) {
                guestid = UUID.randomUUID().toString();
                        /*保存至本地缓存*/
                AppParamsUtils.setCacheUUID(guestid);
            } else {
                        /*保存至卡缓存*/
                AppParamsUtils.setSdcardUUID(guestid);
            }
        }

        Map<String,Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("wechatOAuthOpenid",wechatOAuthOpenid);
        map.put("checkCode",checkCode);
        map.put("imei",imei);
        map.put("guestid",guestid);
        map.put("ua",userAgentString);
        map.put("sharePackageCode", AppParamsUtils.getInvitePackageckChannel(context));

        mModel.getUserInfoByBody(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new Consumer<UserInfoResult>() {
                    @Override
                    public void accept(UserInfoResult result) throws Exception {
                        mRootView.showLoginResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Result code 0 means sent (the view shows the code step); any other code passes the server
     * message to showMessage.
     */
    public void sendSmsCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);

        // Posted as a JSON body, unlike fetchLoginType and sendVerifyCode below, which send the
        // phone as query parameters.
        mModel.sendVerifyCode(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            mRootView.showLogoutResult(baseResult);
                        } else {
                            mRootView.showMessage(baseResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only an HttpException with status 489 gets the specific failure text and
                        // returns early. Any other HTTP status, or a non-HTTP error such as a
                        // connection failure, falls through to the generic network message.
                        if (throwable instanceof HttpException) {
                            HttpException e = (HttpException) throwable;
                            /*发送失败*/
                            if (e.code() == 489) {
                                if (mRootView != null) {
                                    mRootView.showMessage("短信发送失败");
                                }
                                return;
                            }
                        }
                        if (mRootView != null) {
                            mRootView.showMessage("无法发送验证码，请检查网络情况");
                        }
                    }
                });
    }

    /**
     * Posts the phone and the four nc values as a JSON body through mModel.updatePassword. Code 0
     * is passed on whole to showLogoutResult, any other code shows the server message, and a
     * failure after retries shows a fixed network text.
     */
    public void verifyCaptcha(String phone, String ncToken, String ncSessionId, String ncSig, String ncScene) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("ncToken",ncToken);
        map.put("ncSessionId",ncSessionId);
        map.put("ncSig",ncSig);
        map.put("ncScene",ncScene);

        mModel.updatePassword(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            mRootView.showLogoutResult(baseResult);
                        } else {
                            mRootView.showMessage(baseResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("请检查网络情况2");
                        }
                    }
                });
    }
    /**
     * Uses query parameters instead of a request body. Only the login-code type from a code-0 result
     * reaches the view.
     */
    public void fetchLoginType(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);

        // The map returned by addGetParams is copied into a new HashMap before it reaches the
        // model, so the model always gets a HashMap whatever Map type comes back.
        mModel.getVerifyCode(new HashMap<>(addGetParams(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new Consumer<CodeTypeResult>() {
                    @Override
                    public void accept(CodeTypeResult codeTypeResult) throws Exception {
                        if (codeTypeResult.getCode() == 0) {
                            mRootView.showUnreadCount(codeTypeResult.getGetCodeLoginType());
                        } else {
                            mRootView.showMessage(codeTypeResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("请检查网络情况2");
                        }
                    }
                });
    }

    /**
     * Requests a code through getRegisterCode with query parameters. Unlike sendSmsCode, every
     * BaseResult, whatever its code, goes straight to showBaseResult, so any check of the code is
     * left to the view.
     */
    public void sendVerifyCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);

        mModel.getRegisterCode(new HashMap<>(addGetParams(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        mRootView.showBaseResult(baseResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("无法发送验证码，请检查网络情况");
                        }
                    }
                });
    }

    /**
     * Builds the fullest payload of this class: the same device identity as the login methods,
     * plus userId, invitedCode, the spread channel and a registerMode derived from the openid. The
     * result goes to showUserInfoRefresh. userId is autoboxed into the map as an Integer.
     */
    public void bindFamilyCode(String wechatOAuthOpenid, Context context, String phone, String checkCode, int userId,
                          String invitedCode) {
        /*如果有获取手机信息的权限，就读取imei*/
        String imei = "";
        if (ContextCompat.checkSelfPermission(
                AppParamsUtils.getApplication(),
                Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED) {
            imei = AppParamsUtils.getIMEI(AppParamsUtils.getApplication());
        }

                    /*首先取卡UUID，如果没有则取本地缓存并赋给卡缓存，如果本地缓存也没有，则创建一个新的并保存至本地缓存*/
        String guestid = AppParamsUtils.getSdcardUUID();
        //如果没有保存卡缓存，则判断有没有本地缓存
        if (TextUtils.isEmpty(guestid)) {
            guestid = AppParamsUtils.getCacheUUID();
                        /*如果也没有保存本地缓存则创建一个*/
            if (TextUtils.isEmpty(guestid)) {
                guestid = UUID.randomUUID().toString();
                        /*保存至本地缓存*/
                AppParamsUtils.setCacheUUID(guestid);
            } else {
                        /*保存至卡缓存*/
                AppParamsUtils.setSdcardUUID(guestid);
            }
        }

        Map<String,Object> map = new HashMap<>();
        /*
            * 注册来源：0：手机号注册，3：微信登录自动注册
            * */
        if (StringUtil.isEmpty(wechatOAuthOpenid)) {
            map.put("registerMode",0);
        } else {
            map.put("registerMode",3);
            map.put("wechatOAuthOpenid",wechatOAuthOpenid);
        }
        map.put("phone",phone);
        map.put("checkCode",checkCode);
        map.put("userId",userId);
        map.put("invitedCode",invitedCode);
        map.put("imei",imei);
        // This request uses the key guestId, while the two login methods send the same value under
        // guestid.
        map.put("guestId",guestid);
        /*传递客户渠道号*/
        map.put("spreadChannel", AppParamsUtils.getSpreadChannel(context));
        /*传递UA*/
        map.put("ua",new WebView(AppParamsUtils.getApplication()).getSettings().getUserAgentString());
        map.put("sharePackageCode",AppParamsUtils.getInvitePackageckChannel(context));

        mModel.famLogin(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new Consumer<UserInfoResult>() {
                    @Override
                    public void accept(UserInfoResult result) throws Exception {
                        mRootView.showUserInfoRefresh(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Returns without a request unless the user is logged in. Otherwise it sends pushPlatform 1 as
     * query parameters and only logs the server message on success, while a failure after retries
     * still shows a message on the view.
     */
    public void uploadPushToken() {
        if (!AppParamsUtils.isLogin()) return;

        Map<String, Object> params = new HashMap<>();
        params.put("pushPlatform", 1);

        mModel.savePushPlatform(new HashMap<>(addGetParams(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        LogUtils.d("","savepushtoken==="+baseResult.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appCache = null;
        this.httpCache = null;
        this.application = null;
    }
}
