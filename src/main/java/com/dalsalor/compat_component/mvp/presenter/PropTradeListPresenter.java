/*
 * Fetches a PropRedNumResult for the prop trade screens. getRedNum sends only the base parameters
 * added by addGetParams, runs on the io scheduler with up to two retries, and hands the reply to
 * the PropRedNumView on the main thread. Its subscription is kept in a CompositeDisposable that
 * onDestroy clears before the base teardown.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.PropTradeListContractModel;
import app.contract.PropRedNumView;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.PropRedNumResult;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PropTradeListPresenter extends BasePresenter<PropTradeListContractModel, PropRedNumView> {

    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;
    private final CompositeDisposable mRedNumDisposables = new CompositeDisposable();

    public PropTradeListPresenter(PropTradeListContractModel model, PropRedNumView rootView) {
        super(model, rootView);
    }

    public void getRedNum() {
        // The map starts empty, so the request carries only what addGetParams puts in it.
        HashMap<String, Object> params = new HashMap<>();
        mRedNumDisposables.add(mModel.getPropRedNum((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PropRedNumResult>() {
                    @Override
                    public void accept(PropRedNumResult result) throws Exception {
                        handleRedNumResult(result);
                    }

                    public void handleRedNumResult(PropRedNumResult result) throws Exception {
                        // Code 1001 only ends loading; every other reply, whatever its code, is
                        // passed to showPropRedNum.
                        if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showPropRedNum(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleRedNumError(throwable);
                    }

                    public void handleRedNumError(Throwable throwable) throws Exception {
                        // Once retries are exhausted, the error is logged and a fixed
                        // network-error text is shown if the view reference is not null.
                        LogUtils.e("getAccount", throwable.getMessage());
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Disposing pending requests first means no reply is delivered once teardown begins.
        mRedNumDisposables.clear();
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
