/*
 * Sends a verification code to a phone number and then checks the code the user typed for that
 * number. Both requests build a small map, pass it through addGetParams, copy the result into a
 * new HashMap for the model, run on the io scheduler and deliver on the main thread. Sending
 * reports through showBaseResult, while verifying reports through showOperationResult. Only the
 * verification subscription is kept in a CompositeDisposable that onDestroy clears, so a late
 * verification reply is dropped once the presenter is destroyed.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.PayPwdPhoneVertifyContractModel;
import app.contract.PayPwdPhoneVertifyContractView;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PayPwdPhoneVertifyPresenter extends BasePresenter<PayPwdPhoneVertifyContractModel, PayPwdPhoneVertifyContractView> {

    RxErrorHandler errorHandler;

    /**
     * Holds the verification subscriptions; clear() in onDestroy disposes them and leaves the
     * container able to accept new ones.
     */
    private final CompositeDisposable mVerifyDisposables = new CompositeDisposable();

    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PayPwdPhoneVertifyPresenter(PayPwdPhoneVertifyContractModel model, PayPwdPhoneVertifyContractView rootView) {
        super(model, rootView);
    }

    /**
     * The phone and code go out under the keys phone and code, and the subscription is added to
     * mVerifyDisposables so it can be cut off on destroy.
     */
    public void verifyPhoneCode(String phone, String code){
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);

        // new HashMap<>(...) copies whatever map addGetParams returns, so the model always
        // receives a fresh HashMap instance.
        mVerifyDisposables.add(mModel.codeNext(new HashMap<>(addGetParams(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (mRootView != null) mRootView.showOperationResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) mRootView.showMessage("网络异常");
                    }
                }));
    }

    /**
     * Only the phone number is sent; on failure the request is retried up to twice without delay
     * before the network-error message is shown, provided the view is still attached.
     */
    public void sendPhoneCode(String phone){
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);

        mModel.getCode(new HashMap<>(addGetParams(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (mRootView != null) mRootView.showBaseResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) mRootView.showMessage("网络异常");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        // Clearing disposes any verification request still in flight, so its consumers never reach
        // the view after destruction.
        mVerifyDisposables.clear();
    }
}
