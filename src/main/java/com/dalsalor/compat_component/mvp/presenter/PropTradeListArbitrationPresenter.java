/*
 * Presenter for the arbitration list. getArbitrations sends a page number and size, runs the model
 * request on the io scheduler with up to two retries, and delivers the result to the
 * ArbitrationView on the main thread. A successful reply replaces the list for page 1 or below and
 * is appended for higher pages. onDestroy runs the base teardown and drops the error handler, app
 * manager, image loader and application references.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.PropTradeListArbitrationContractModel;
import app.contract.ArbitrationView;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.ArbitrationListResult;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PropTradeListArbitrationPresenter extends BasePresenter<PropTradeListArbitrationContractModel, ArbitrationView> {

    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;

    public PropTradeListArbitrationPresenter(PropTradeListArbitrationContractModel model, ArbitrationView rootView) {
        super(model, rootView);
    }

    public void getArbitrations(final int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        mModel.getArbitrationList((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<ArbitrationListResult>() {
                    @Override
                    public void accept(ArbitrationListResult result) throws Exception {
                        handleArbitrationList(result);
                    }

                    public void handleArbitrationList(ArbitrationListResult result) throws Exception {
                        // A null result is ignored. With code 0, page 2 or more calls
                        // showMoreArbitrations and page 1 or less calls showArbitrations; 1001
                        // only hides loading, and other codes show the server message.
                        if (result != null) {
                            if (result.getCode() == 0) {
                                if (page > 1) {
                                    mRootView.showMoreArbitrations(result);
                                } else {
                                    mRootView.showArbitrations(result);
                                }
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
                        handleLoadError(throwable);
                    }

                    public void handleLoadError(Throwable throwable) throws Exception {
                        // After the retries are spent, the error is logged and a fixed
                        // network-error text is shown when the view reference is not null.
                        LogUtils.e("getAccount", throwable.getMessage());
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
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
    }
}
