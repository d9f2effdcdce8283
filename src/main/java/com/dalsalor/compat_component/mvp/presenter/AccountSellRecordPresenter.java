/*
 * Drives a screen of account sell records by building request parameter maps, asking the model for
 * a paged record list or a status change, and routing each reply to the view by its result code.
 * Both requests run on the io scheduler and are delivered on the Android main thread. On error
 * they resubscribe up to twice with no delay before the error consumer runs. Code 0 means success,
 * code 1001 goes to showSellEmpty, and any other code shows the server message. Transport failures
 * print their stack trace and show a fixed text.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.AccountStatusModel;
import app.contract.AccountSellView;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.AccountSellRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class AccountSellRecordPresenter extends BasePresenter<AccountStatusModel, AccountSellView> {

    public AccountSellRecordPresenter(AccountStatusModel model, AccountSellView rootView) {
        super(model, rootView);
    }
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;


    /**
     * Pages are fixed at 10 records. pageNo is passed through as given, and it also decides which
     * of the two view methods receives a successful page.
     */
    public void getSellRecords(final int pageNo) {
        Map<String, Object> body = new HashMap<>();
        body.put("pageNo", pageNo);
        body.put("pageSize", 10);

        mModel.requestAccountStatus((HashMap) addGetParams(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<AccountSellRecordResult>() {
                    @Override
                    public void accept(AccountSellRecordResult result) throws Exception {
                        if(result.getCode() == 0){
                            if(pageNo > 1){
                                mRootView.showSellRecords(result);
                            }else {
                                mRootView.showSellRecordsMore(result);
                            }
                        }else if(result.getCode() == 1001){
                            mRootView.showSellEmpty();
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A null view skips the message, but the stack trace has already been
                        // printed by then.
                        if (mRootView != null){
                            mRootView.showMessage("网络异常");
                        }

                    }
                });

    }

    /**
     * Sends orderId and targetStatus as the fields id and status in a body made by buildJsonBody,
     * while getSellRecords goes through addGetParams instead. A code 0 reply is handed whole to
     * showSellResult.
     */
    public void operateAccount(int orderId,final int targetStatus){
        Map<String, Object> body = new HashMap<>();
        body.put("id", orderId);
        body.put("status", targetStatus);

        mModel.modifyStatus(buildJsonBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if(result.getCode() == 0){
                            mRootView.showSellResult(result);
                        }else if(result.getCode() == 1001){
                            mRootView.showSellEmpty();
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null){
                            mRootView.showMessage("网络异常");
                        }

                    }
                });
    }

    /**
     * Runs the base teardown first, then drops the four framework references this presenter holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
