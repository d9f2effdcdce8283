/*
 * Sends account requests to the server and reports the replies to the view. Each public method
 * builds a parameter map and passes it through addGetParams from BasePresenter. It then calls one
 * model method, which runs on Schedulers.b() and delivers its reply on the Android main thread. A
 * failed call is re-subscribed at most twice, with no pause. In most methods a result code of 0
 * reaches a show method, 1001 reaches onLoginInvalid, and any other code has its message shown as
 * an error; notifyServer acts only on 0. Thrown errors are only logged, so the view never hears of
 * a network failure.
 */
package com.dalsalor.buff.mvp.presenter;

import com.dalsalor.buff.mvp.contract.UserContract;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.model.entity.NumResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Uses the model, view and className fields inherited from BasePresenter; the constructor only
 * hands model and view to the superclass.
 */
public class UserPresenter extends BasePresenter<UserContract.UserModel, UserContract.UserView> {

    public UserPresenter(UserContract.UserModel model, UserContract.UserView rootView) {
        super(model, rootView);
    }
    // 通知服务器
    public void notifyServer(String success, String channel, String versionCode) {
        // The arguments go under keys whose names differ from the parameters: channel is sent as
        // "type" and versionCode as "inviteCode". The three id keys are always sent as 0.
        Map<String, Object> map = new HashMap<>();
        map.put("success", success);
        map.put("type", channel);
        map.put("inviteCode", versionCode);
        map.put("classifygameId", 0);
        map.put("welfareId", 0);
        map.put("subjectId", 0);
        // RetryWithDelay(2, 0) lets one call reach the server up to three times in all: the first
        // try plus two re-subscriptions with no wait.
        model.notifyServer(addGetParams(map))
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseDataResult>() {
                    @Override
                    public void accept(BaseDataResult result) throws Exception {
                        // Only code 0 reaches the view; any other code is dropped without a log or
                        // a message.
                        if (result.getCode() == 0) {
                            LogUtils.e(className, "通知服务器成功");
                            view.showNotifyData(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A failure is printed and logged, and the view is not told.
                        e.printStackTrace();
                        LogUtils.e(className, "通知服务器失败");
                    }
                });
    }
    //加载用户信息
    public void loadUserInfo() {

        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        model.getUserInfo(addGetParams(map))
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<UserInfoResult>() {
                    @Override
                    public void accept(UserInfoResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // A success with null data shows nothing and leaves the view
                            // unchanged.
                            if(result.getData()!=null){
                                view.showUserInfo(result);
                            }
                        } else if (result.getCode() == 1001) {
                            // Code 1001 counts as an expired login, and the view decides what to
                            // do with it.
                            view.onLoginInvalid();
                        } else {
                            view.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e("UserPresenter", e.getMessage());
                    }
                });
    }

    //加载用户手机号码
    public void loadPhone() {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        model.getPhone(addGetParams(map))
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseDataResult>() {
                    @Override
                    public void accept(BaseDataResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // The phone data goes to the view as getData() returns it, with no
                            // null check, unlike loadUserInfo.
                            view.showPhone(result.getData());
                        } else if (result.getCode() == 1001) {
                            view.onLoginInvalid();
                        } else {
                            view.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e("getPhone", e.getMessage());
                    }
                });
    }

    //获取一些数量
    public void loadCount() {
        // The map starts empty, so the request carries only what addGetParams adds to it.
        Map<String, Object> pageMap = new HashMap<>();
        model.getCount(addGetParams(pageMap))
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<NumResult>() {
                    @Override
                    public void accept(NumResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // On success the whole NumResult goes to the view, not just its data.
                            view.showCount(result);
                        } else if (result.getCode() == 1001) {
                            view.onLoginInvalid();
                        } else {
                            view.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e("getPhone", e.getMessage());
                    }
                });
    }

    //获取数量信息
    public void loadCountInfo() {
        Map<String, Object> pageMap = new HashMap<>();
        model.getCountInfo(addGetParams(pageMap))
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<NumResult>() {
                    @Override
                    public void accept(NumResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // Uses the same code mapping as loadCount, but through a different
                            // model call and a different view method.
                            view.showCountInfo(result);

                        } else if (result.getCode() == 1001) {
                            view.onLoginInvalid();
                        } else {
                            view.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        LogUtils.e("getPhone", e.getMessage());
                    }
                });
    }

}
