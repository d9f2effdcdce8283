/*
 * Loads and unbinds linked accounts for the AccBindFanActivity view. Each public method builds a
 * parameter map, passes it through addGetParams, calls one model endpoint on an IO thread and
 * delivers the result on the main thread. The list and user-info loaders follow one convention:
 * code 0 is success and goes to a view method, 1001 means the login is no longer valid, and any
 * other code shows the server's message. Network errors show a fixed message in the list loaders,
 * are only logged in loadUserInfo, and are handled by a separate consumer in unbindFan.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.dalsalor.common_component.utils.ToastUtils;
import com.dalsalor.compat_component.mvp.model.AccBindFanModel;
import com.dalsalor.compat_component.mvp.ui.activity.AccBindFanActivity;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.FanUserListResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 绑定账号
 */

public class AccBindFanPresenter extends BasePresenter<AccBindFanModel, AccBindFanActivity> {

    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;

    public AccBindFanPresenter(AccBindFanModel model, AccBindFanActivity rootView) {
        super(model, rootView);
    }


    /**
     * 查询账号列表
     */
    public void loadFanList() {
        HashMap<String,Object> params = new HashMap<>();
        // A failed request is resubscribed up to two more times with no delay before the error
        // consumer below runs.
        mModel.getFanUserList(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<FanUserListResult>() {
                    @Override
                    public void accept(FanUserListResult result) throws Exception {
                        // A null response is ignored silently, so the view keeps whatever list it
                        // already shows.
                        if (result == null)
                            return;
                        if (result.getCode() == 0) {
                            mRootView.showFanUsers(result);
                        } else if (result.getCode() == 1001) {
                            mRootView.onLoginInvalid();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Only the error path checks the view for null, so a failure that arrives
                        // after the view is detached is dropped.
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 查询已绑定账号列表
     */
    public void loadBindFanList() {
        HashMap<String,Object> params = new HashMap<>();
        // Same flow as loadFanList but against getPopList2, and a success fills the view's pending
        // list through setPendingUsers.
        mModel.getPopList2(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<FanUserListResult>() {
                    @Override
                    public void accept(FanUserListResult result) throws Exception {

                        if (result == null)
                            return;
                        if (result.getCode() == 0) {
                            mRootView.setPendingUsers(result);
                        } else if (result.getCode() == 1001) {
                            mRootView.onLoginInvalid();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        if (mRootView != null)
                            mRootView.showMessage("网络异常");
                    }
                });
    }

    public void loadUserInfo() {
        Map<String, Object> param = new HashMap<>();
        // The profile is requested for the current app user id taken from AppParamsUtils.
        param.put("appUserId", AppParamsUtils.getAppUserId());
        mModel.getUserInfo2(addGetParams(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<UserInfoResult>() {
                    @Override
                    public void accept(UserInfoResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // A code-0 response is saved only when it carries data, so an empty
                            // success leaves the stored user info unchanged.
                            if (result.getData() != null)
                                mRootView.saveUserInfo(result);
                        } else if (result.getCode() == 1001) {
                            mRootView.onLoginInvalid();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Failures are only logged under the tag UserPresenter; nothing is shown
                        // to the user.
                        LogUtils.e("UserPresenter", throwable.getMessage());
                    }
                });
    }

    public void unbindFan(final Context context) {
        HashMap<String,Object> params = new HashMap<>();
        // Unbinding goes through the model's bindSdk endpoint with only what addGetParams
        // supplies; success and error handling live in AccBindFanResultConsumer and
        // AccBindFanErrorConsumer, which receive this presenter and the current view.
        mModel.bindSdk(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new AccBindFanResultConsumer(this, mRootView), new AccBindFanErrorConsumer(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the presenter holds no Application or framework
        // objects once destroyed.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
