/*
 * Both replies are delivered on the main thread and added to one CompositeDisposable, which
 * onDestroy clears before the base teardown. Each handler sends code 0 to the view, 1001 to an
 * expired login and anything else to the server message. Transport failures show a fixed network
 * message.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.DrawingsContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for cash withdrawals. It submits a withdrawal and loads the user info. The withdrawal
 * is not retried; the user info request retries up to twice with no delay.
 */
public class DrawingsPresenter extends BasePresenter<DrawingsContract.Model, DrawingsContract.View> {
    RxErrorHandler errorHandler;

    AppManager appManager;

    ImageLoader imageLoader;

    Application application;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public DrawingsPresenter(DrawingsContract.Model model, DrawingsContract.View rootView) {
        super(model, rootView);
    }

    public void submitDrawings(
            String amount,//提现金额
            String alipayAccount,//支付宝账号
            String alipayUserName,//支付宝姓名
            String payPassword//支付密码
    ) {
        Map<String, Object> map = new HashMap<>();
        // appUserId is added only for a logged-in user; otherwise the body carries just the
        // amount, the Alipay fields and the password.
        if (AppParamsUtils.isLogin()) {
            map.put("appUserId", AppParamsUtils.getAppUserId());
        }
        // Server keys differ from the parameter names: alipayUsername carries alipayAccount and
        // alipayNickname carries alipayUserName. The amount is sent as the String it was given.
        map.put("money", amount);
        map.put("alipayUsername", alipayAccount);
        map.put("alipayNickname", alipayUserName);
        map.put("paypassword", payPassword);
        // RetryWithDelay(0, 0) allows no retries, so the withdrawal is sent once and a failure
        // goes straight to handleError.
        mDisposables.add(mModel.submitDrawings(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribe(baseResult -> handleResult(baseResult), throwable -> handleError(throwable)));
    }

    private void handleError(Throwable throwable) throws Exception {
        // The stack trace is printed first, then the fixed message is shown only if the view still
        // exists.
        throwable.printStackTrace();
        if (mRootView != null) {
            mRootView.showMessage("网络异常");
        }
    }

    private void handleResult(BaseResult baseResult) throws Exception {
        if (baseResult.getCode() == 0) {
            mRootView.showSubmitResult(baseResult);
        } else if (baseResult.getCode() == 1001) {
            mRootView.showLoginExpired();
        } else {
            mRootView.showMessage(baseResult.getMessage());
        }
    }

    public void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        // The user id is always sent here, unlike in submitDrawings, where it depends on the login
        // check.
        map.put("appUserId", AppParamsUtils.getAppUserId());
        mDisposables.add(mModel.getUserInfo(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(userInfoResult -> handleUserInfo(userInfoResult), throwable -> handleUserInfoError(throwable)));
    }

    private void handleUserInfoError(Throwable throwable) throws Exception {
        LogUtils.e("UserPresenter", throwable.getMessage());
        if (mRootView != null) {
            mRootView.showMessage("网络异常");
        }
    }

    private void handleUserInfo(UserInfoResult userInfoResult) throws Exception {
        if (userInfoResult.getCode() == 0) {
            // A code-0 reply with null data does nothing, so the view gets no callback.
            if (userInfoResult.getData() != null) {
                mRootView.showUserInfo(userInfoResult);
            }
        } else if (userInfoResult.getCode() == 1001) {
            mRootView.showLoginExpired();
        } else {
            mRootView.showMessage(userInfoResult.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // clear disposes the current requests but leaves the container usable, unlike dispose; it
        // runs before the base teardown.
        mDisposables.clear();
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
