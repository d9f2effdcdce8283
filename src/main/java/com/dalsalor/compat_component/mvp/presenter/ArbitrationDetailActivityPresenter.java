/*
 * Loads one arbitration's detail and cancels an arbitration, both keyed by its arbitration number.
 * Each call runs its request on the io scheduler and handles the response on the main thread,
 * branching on the response code. In both calls, code 1001 goes to resetArbitrationDetail, and a
 * transport error shows the fixed text through showArbitrationDetailError. The detail fetch uses
 * GET parameters and retries, while the cancel uses a JSON body and is sent once.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.ArbitrationDetailContractModel;
import app.contract.ArbitrationDetailView;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.ArbitrationDetailResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for a single arbitration. It loads its detail and cancels it by arbitration number.
 */
public class ArbitrationDetailActivityPresenter extends BasePresenter<ArbitrationDetailContractModel, ArbitrationDetailView> {

    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;

    /**
     * The model and view are handed to the base class, which exposes them to the methods below as
     * mModel and mRootView.
     */
    public ArbitrationDetailActivityPresenter(ArbitrationDetailContractModel model, ArbitrationDetailView rootView) {
        super(model, rootView);
    }

    /**
     * Both requests key on the "arbitrateno" parameter name, whatever the Java argument is called.
     */
    public void getArbitrationDetail(String arbitrationNo) {
        Map<String, Object> body = new HashMap<>();
        body.put("arbitrateno", arbitrationNo);
        // RetryWithDelay(2, 0) resubscribes at most twice with no pause, so a failing fetch is
        // sent up to three times before the error consumer runs.
        mModel.getArbitrationDetail((HashMap) addGetParams(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<ArbitrationDetailResult>() {
                    @Override
                    public void accept(ArbitrationDetailResult result) throws Exception {
                        // When the result is null nothing is shown and the view stays as it was.
                        if(result != null){
                            // Only code 0 counts as success. Every code other than 0 and 1001
                            // passes the server message to the same method that the transport path
                            // uses.
                            if(result.getCode() == 0){
                                mRootView.showArbitrationDetail(result);
                            }else if(result.getCode() == 1001){
                                mRootView.resetArbitrationDetail();
                            }else {
                                mRootView.showArbitrationDetailError(result.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The null check skips the call when no view is attached, and the
                        // exception text itself is never shown.
                        if(mRootView != null){
                            mRootView.showArbitrationDetailError("网络异常");
                        }
                    }
                });
    }

    /**
     * Cancel is sent as a JSON body. Any code other than 1001 reaches onCancelSuccess with the
     * full result.
     */
    public void cancelArbitration(String arbitrateNo) {
        Map<String, Object> body = new HashMap<>();
        body.put("arbitrateno", arbitrateNo);

        // RetryWithDelay(0, 0) allows no resubscription, so the cancel request goes out once even
        // if it fails.
        mModel.cancelArbitration(buildJsonBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if(result != null){
                            // There is no separate success branch. Code 0 and any other code
                            // except 1001 both reach showArbitrationResult, so that method
                            // receives server failures too. For example, codes 0 and 500 both land
                            // there.
                            if(result.getCode() == 1001){
                                mRootView.resetArbitrationDetail();
                            }else {
                                mRootView.showArbitrationResult(result);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport failures use the detail screen's error method with the fixed
                        // text rather than the exception message.
                        if(mRootView != null){
                            mRootView.showArbitrationDetailError("网络异常");
                        }
                    }
                });
    }

    /**
     * Clears the held references after the base teardown.
     */
    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the four fields are set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
