/*
 * Drives a sale-record detail screen: each public method puts the record id and any edit into a
 * parameter map, sends it through the model on the IO scheduler, and hands the reply to the view
 * on the main thread. All three calls handle replies the same way. Code 0 goes to a callback
 * specific to that method, code 1001 only hides the loading indicator, and any other code shows
 * the server's message. Transport errors are printed and, if the view is still attached, shown as
 * a fixed network-error message.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.SellRecordDetailContractModel;
import app.contract.SellRecordView;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.SellRecordDetailResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Binds SellRecordDetailContractModel to SellRecordView through BasePresenter, which supplies the
 * mModel, mRootView and parameter helpers used below.
 */
public class SellRecordDetailPresenter extends BasePresenter<SellRecordDetailContractModel, SellRecordView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;

    public SellRecordDetailPresenter(SellRecordDetailContractModel model, SellRecordView view) {
        super(model, view);
    }

    /**
     * Fetches one record by id sent as a GET parameter after passing through addGetParams. The
     * result is cast to HashMap rather than copied, so that helper must return a HashMap instance
     * or the cast throws before any request is made.
     */
    public void loadSellRecordDetail(int id) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        // RetryWithDelay(2, 0) resubscribes up to two more times with no delay before the error
        // consumer runs, so one call can make up to three network attempts.
        mModel.getSellRecordDetail((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<SellRecordDetailResult>() {
                               @Override
                               public void accept(SellRecordDetailResult sellRecordDetailResult) throws Exception {
                                   // Code 0 is the only path that delivers data. For example, a
                                   // reply with code 1001 skips both the detail display and the
                                   // message and only stops the loading state.
                                   if (sellRecordDetailResult.getCode() == 0) {
                                       mRootView.showSellRecordDetail(sellRecordDetailResult);
                                   } else if (sellRecordDetailResult.getCode() == 1001) {
                                       mRootView.hideLoading();
                                   } else {
                                       mRootView.showMessage(sellRecordDetailResult.getMessage());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The trace is printed before the view check, so the error is
                                // still logged after the view has detached.
                                throwable.printStackTrace();
                                if (mRootView != null) {
                                    mRootView.showMessage("网络异常");
                                }
                            }
                        });
    }

    /**
     * Sends the id and new saleMoney as a JSON body from buildJsonBody instead of query
     * parameters. On code 0 the whole BaseResult is passed to showBaseResult.
     */
    public void submitSaleMoney(int id, double saleMoney) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        map.put("saleMoney",saleMoney);
        mModel.modifyPrice(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult baseResult) throws Exception {
                                   if (baseResult.getCode() == 0) {
                                       mRootView.showBaseResult(baseResult);
                                   } else if (baseResult.getCode() == 1001) {
                                       mRootView.hideLoading();
                                   } else {
                                       mRootView.showMessage(baseResult.getMessage());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                if (mRootView != null) {
                                    mRootView.showMessage("网络异常");
                                }
                            }
                        });
    }

    /**
     * Same flow as submitSaleMoney but with a status field sent through modifyStatus. Success is
     * reported through showUpdateResult, so the view can tell a status change from a price change.
     */
    public void updateSellStatus(int id, int status) {
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        map.put("status",status);
        mModel.modifyStatus(buildJsonBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult baseResult) throws Exception {
                                   if (baseResult.getCode() == 0) {
                                       mRootView.showUpdateResult(baseResult);
                                   } else if (baseResult.getCode() == 1001) {
                                       mRootView.hideLoading();
                                   } else {
                                       mRootView.showMessage(baseResult.getMessage());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                if (mRootView != null) {
                                    mRootView.showMessage("网络异常");
                                }
                            }
                        });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first. The held fields are then nulled so the presenter keeps no
        // references to the application, image loader or app manager after destruction.
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
