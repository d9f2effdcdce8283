/*
 * Serves a VIP web screen with three independent requests: user info for the current app user, a
 * fan user list, and a submission whose server message is toasted. Each request builds its
 * parameters and passes them through addGetParams into a copied HashMap. The model is then called
 * on the IO thread, failures are retried twice more without delay, and the reply is handled on the
 * main thread. For the first two requests, code 0 drives the view callback, 1001 only hides
 * loading and other codes show the server message. Subscriptions are not kept.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;
import android.content.Context;

import com.dalsalor.common_component.utils.ToastUtils;
import app.contract.VipWebContractModel;
import app.contract.VipWebContractView;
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

public class VipWebPresenter extends BasePresenter<VipWebContractModel, VipWebContractView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    com.jess.arms.integration.AppManager cacheManager;

    public VipWebPresenter(VipWebContractModel model, VipWebContractView view) {
        super(model, view);
    }

    //获取用户信息
    public void getUserInfo(final boolean flag) {
        Map<String, Object> map = new HashMap<>();
        // The user id is read from AppParamsUtils on every call rather than stored in the
        // presenter.
        map.put("appUserId", AppParamsUtils.getAppUserId());

        mModel.syncUserInfo(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<UserInfoResult>() {
                    @Override
                    public void accept(UserInfoResult result) throws Exception {
                        // Returning early when the view is gone keeps every branch below from
                        // touching a null view.
                        if (mRootView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            // A code-0 reply with null data is dropped silently: there is no
                            // callback and no message, and the loading state is left as it is.
                            if (result.getData() != null) {
                                mRootView.showFollowState(result, flag);
                            }
                        } else if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures here are only logged, under the tag UserPresenter. The view
                        // gets no message, unlike the other two requests.
                        LogUtils.e("UserPresenter", throwable.getMessage());
                    }
                });
    }

    //加载粉丝列表
    public void loadFanUserList() {
        HashMap<String, Object> map = new HashMap<>();
        mModel.getPopList(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<FanUserListResult>() {
                    @Override
                    public void accept(FanUserListResult result) throws Exception {
                        // A null result is tolerated here as well as a null view, and the whole
                        // routing is skipped if either check fails.
                        if (result != null && mRootView != null) {
                            if (result.getCode() == 0) {
                                mRootView.showFanUsers(result);
                            } else if (result.getCode() == 1001) {
                                mRootView.hideLoading();
                            } else {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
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

    //功能提交
    public void submitAction(final Context context) {
        // No request-specific keys are added; the call carries only what addGetParams supplies.
        HashMap<String, Object> map = new HashMap<>();
        mModel.impBindSdk(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // The server message is toasted whatever the code. showEmpty is
                        // then called even on a non-zero code, 1001 included, so the view cannot
                        // treat it as success.
                        ToastUtils.showToast(context, result.getMessage());
                        if (mRootView != null) {
                            mRootView.showEmpty();
                        }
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
        // Releases the framework references after the base teardown. The success and error
        // callbacks that touch the view still check mRootView themselves.
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.repositoryManager = null;
        this.application = null;
    }
}
