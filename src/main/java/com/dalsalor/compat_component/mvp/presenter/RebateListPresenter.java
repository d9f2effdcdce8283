/*
 * Sends two rebate-record requests through the model and turns each answer into a view call on the
 * main thread. Both methods put the caller's id into a map, pass it through addGetParams, cast the
 * result to HashMap and subscribe with the network work on the io scheduler. A result code of 1001
 * only hides the loading indicator, and any other code, success or not, is handed whole to the
 * view, which must read the code itself. onDestroy releases the four framework references after
 * the base class has torn down.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import app.contract.RebateListContractView;
import app.contract.RebateListContractModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Description: 返利记录列表
 */
public class RebateListPresenter extends BasePresenter<RebateListContractModel, RebateListContractView> {

    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader httpHandler;
    com.jess.arms.integration.AppManager appManager;

    public RebateListPresenter(RebateListContractModel model, RebateListContractView view) {
        super(model, view);
    }

    /**
     * 申请结果
     */
    public void loadApplyResult(int applyResultId) {
        // The cast below needs addGetParams to return a HashMap at runtime, or a
        // ClassCastException is thrown before any request is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("applyResultId", applyResultId);
        // checkRecharge takes the application id
        // RetryWithDelay(2, 0) resubscribes at once, up to two times, so a failing request is sent
        // at most three times before the error consumer runs.
        mModel.checkRecharge((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // Code 1001 ends the exchange by hiding the loading indicator; every other
                        // code, 0 included, goes to showBaseResult unchanged.
                        if(result.getCode() == 1001){
                            mRootView.hideLoading();
                        }else {
                            mRootView.showBaseResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

    }

    /**
     * 查询订单
     */
    public void queryOrder(String orderId, Intent intent) {
        Map<String, Object> map = new HashMap<>();
        // orderId is sent as given; a null id still goes into the map, since HashMap accepts null
        // values.
        map.put("orderId", orderId);
        // checkAgain takes the order number, as the detail's 重新申请 sends it
        mModel.checkAgain((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult result) throws Exception {
                                   if (result.getCode() == 1001) {
                                       mRootView.hideLoading();
                                   } else {
                                       // The intent the caller passed in comes back to the view
                                       // untouched together with the result, so the view can act
                                       // on it after any non-1001 answer.
                                       mRootView.showResultWithIntent(result, intent);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // The view may have detached by the time the retries run out,
                                   // hence the check before showing the network-error text.
                                   if (mRootView != null) {
                                       mRootView.showMessage("网络异常");
                                   }
                               }
                           });

    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the fields are nulled so the presenter no longer
        // holds the application or framework objects.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.httpHandler = null;
        this.application = null;
    }

}
