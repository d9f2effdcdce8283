/*
 * Backs the user-profile screen with server calls to load and cache user info, upload an avatar,
 * change profile fields and the SMS flag, bind or unbind WeChat, log out and fetch the latest
 * binding. Every call uses the same pipeline: the request runs on Schedulers.io(), the reply is
 * handled on the main thread, and RetryWithDelay(2,0) retries it. Replies go to the view through
 * mRootView, and the requests go out through mModel, both of which the class gets from
 * BasePresenter. Most thrown errors are only logged. logOut expects mRootView to be an Activity,
 * because it clears stored login data and finishes that activity.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import app.contract.UserInfoContractModel;
import app.contract.UserInfoContractView;
import com.dalsalor.compat_component.mvp.model.entity.AppLatestBindResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindWechatRsult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.UserUploadResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.compat_component.app.utils.LoginHelper;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.StringUtil;
import com.growingio.android.sdk.collection.AbstractGrowingIO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

public class UserInfoPresenter extends BasePresenter<UserInfoContractModel, UserInfoContractView>{

    public UserInfoPresenter(UserInfoContractModel model, UserInfoContractView rootView) {
        super(model, rootView);
    }
    //加载用户信息
    public void loadUserInfo(){
        Map<String,Object> map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());

        // The request runs on Schedulers.io() and the reply arrives on the main thread, so the view
        // can be touched directly. RetryWithDelay(2,0) re-subscribes up to twice with no pause, so
        // one call makes at most three requests.
        mModel.syncUserInfo(new HashMap<>(addGetParams(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The consumer receives a plain Object and casts it. If the cast fails,
                        // RxJava passes the exception to the error consumer below, so it is only
                        // logged.
                        UserInfoResult result = (UserInfoResult) o;
                        if(result.getCode()==0){
                            // The fresh info is stored (with the login's phone and tokens) before the
                            // view reads it, so the profile and the Me tab show it at once.
                            result.getData().setPhone(AppParamsUtils.getUserData().getPhone());
                            // The reply carries no credentials of its own, so the token and SDK
                            // token currently held in AppParamsUtils are copied onto it before it
                            // is saved.
                            result.getData().setToken(AppParamsUtils.getToken());
                            result.getData().setSdkToken(AppParamsUtils.getSdkToken());
                            LoginHelper.saveUserInfo(result);
                            mRootView.showUserInfo(result);
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e("UserInfoPresenter",e.getMessage());
                    }
                });
    }
    /**
     * 上传图像
     */
    public void uploadAvatar(final List<String> files){
        // The upload body is built from the list of file paths. The second argument to
        // buildMultipartBody is passed as given.
        mModel.uploadFile((MultipartBody) buildMultipartBody(files, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        UserUploadResult result = (UserUploadResult) o;
                        if(result.getCode()==0){
                            // Code 0 hands the whole UserUploadResult to the view; any other code
                            // shows only the server's message.
                            mRootView.showAvatarUpload(result);
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e("UserInfoPresenter",e.getMessage());
                    }
                });
    }

    //修改用户信息
    public void updateInfo(Map<String,Object> map){
        // The caller's own map is changed: appUserId is added to it, replacing any value already
        // under that key, so the caller sees the extra entry afterwards. The map is then sent as a
        // JSON body rather than as GET parameters.
        map.put("appUserId",AppParamsUtils.getAppUserId());
        mModel.modifyUserInfo(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if(result.getCode()==0){
                            mRootView.showUpdateResult(result);
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e("UserInfoPresenter",e.getMessage());
                    }
                });
    }
    //修改推送状态
    public void setSmsNotice(final int pushOpen){
        Map<String,Object> map = new HashMap<>();
        // The pushOpen argument is sent under the key "smsOpen".
        map.put("smsOpen", pushOpen);
        mModel.modifySms(new HashMap<>(addGetParams(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                            // Every reply, whatever its code, makes the view reload the user
                            // info, so the switch shows the state the server holds.
                            mRootView.refreshUserInfo();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e("UserInfoPresenter",e.getMessage());
                    }
                });
    }
    //绑定微信
    public void bindWechat(final String code){
        String wechatOAuthOpenid = "";
        final Map<String,Object> map = new HashMap<>();
        map.put("code",code);
        if(!StringUtil.isEmpty(wechatOAuthOpenid)){
            map.put("wechatOAuthOpenid",wechatOAuthOpenid);
        }

        mModel.wechatBind(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BindWechatRsult>() {
                    @Override
                    public void accept(BindWechatRsult result) throws Exception {
                        if(result!=null){
                            // Any non-null reply goes to the view together with the original code,
                            // whatever its result code, so showWechatBind must check success
                            // itself.
                            mRootView.showWechatBind(result,code);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e("UserInfoPresenter",e.getMessage());
                    }
                });
    }
    //解绑微信
    public void cancelAuthorize(final String wxcode, final String keyId){
        Map<String,Object> map = new HashMap<>();
        // keyId is sent as "wechatOAuthOpenid" only when it is non-empty; otherwise the JSON body
        // is an empty object.
        if(!StringUtil.isEmpty(keyId)){
            map.put("wechatOAuthOpenid",keyId);
        }
        mModel.wechatCancelBind(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                            // The reply is forwarded without checking its code, along with both
                            // arguments, so the view can tell which binding the result belongs to.
                            mRootView.showWechatResult(result,wxcode,keyId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e("UserInfoPresenter",e.getMessage());
                    }
                });
    }
    //退出登录
    public void logOut(){
        // mRootView is cast to Activity before any request is made. A view that is not an Activity
        // throws here at once.
        final Activity activity = (Activity) mRootView;
        Map<String, Object> map = new HashMap<>();
        // The logout request sends an empty JSON body.
        mModel.loginOut(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // Any reply, whatever its code, logs the user out locally. The event is
                        // posted first, under the tag "login_out", and then the stored login data
                        // is blanked.
                        EventBus.getDefault().post("login_out","login_out");
                        PreferencesUtils.putString(activity,"login_data","");
                        PreferencesUtils.putString(activity,"bbs_login_data","");
                        // The family code is read and saved as "invite_code" before
                        // AppParamsUtils.loginOut runs, so it is kept after logout.
                        PreferencesUtils.putString(activity, "invite_code", AppParamsUtils.getFamilyCode(activity));
                        Intent intent = new Intent();
                        // The result is set before finish() so that the calling activity receives
                        // result code 1.
                        activity.setResult(1, intent);
                        // Clears the analytics user id so that later events are not tied to this
                        // account.
                        AbstractGrowingIO.getInstance().clearUserId();
                        AppParamsUtils.loginOut(activity);
                        activity.finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // If the request fails after its retries, nothing is cleared and the
                        // activity stays open, so the user remains logged in locally.
                        LogUtils.e("UserInfoPresenter",e.getMessage());
                    }
                });
    }
    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    public void loadAppLatestBindResult() {
        Map<String, Object> map = new HashMap<>();
        mModel.getLatestBind(new HashMap<>(addGetParams(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(result -> {
                    // The lambdas only delegate to the private handlers below. Both handlers
                    // declare Exception, which the RxJava Consumer allows.
                    handleAppLatestBindResult(result);
                }, e -> {
                    handleError((Throwable) e);
                });
    }
    private void handleAppLatestBindResult(Object o) throws Exception {
        AppLatestBindResult result = (AppLatestBindResult) o;
        // A null reply or a null view skips all handling. Otherwise code 0 shows the binding, and
        // any other code shows the server's message.
        if (result != null && mRootView != null) {
            if (result.getCode() == 0) {
                mRootView.showLatestBind(result);
            } else {
                mRootView.showMessage(result.getMessage());
            }
        }
    }
    private void handleError(Throwable e) throws Exception {
        if (mRootView != null) {
            // Every failure shows the same fixed text, and the Throwable's details are not used.
            mRootView.showMessage("系统异常");
        }
    }
}
