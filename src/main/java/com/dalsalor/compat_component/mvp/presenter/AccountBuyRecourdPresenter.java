/*
 * Drives the purchase-record screen: paged loading of buy records, cancelling an order, paying an
 * order and loading a recharge message. Each is a one-shot request built from a parameter map
 * passed through addGetParams, run on an IO thread and answered on the main thread. In the record,
 * cancel and pay calls, code 1001 makes the view finish its refresh instead of showing content.
 * Other non-zero codes show the server's message for records and cancel. orderPay is not retried
 * and forwards every other code to showPayResult.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.AccountBuyRecordModel;
import app.contract.AccountBuyRecordView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.AccountBuyRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class AccountBuyRecourdPresenter extends BasePresenter<AccountBuyRecordModel, AccountBuyRecordView> {
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;



    public AccountBuyRecourdPresenter(AccountBuyRecordModel model, AccountBuyRecordView rootView) {
        super(model, rootView);
    }

    /**
     * 获取购买记录
     * @param pageNo 页码
     */
    public void getAccountBuyRecord(final int pageNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        mModel.getBuyRecords((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<AccountBuyRecordResult>() {
                    @Override
                    public void accept(AccountBuyRecordResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // pageNo 1, or anything below 2, replaces the list through
                            // showRecords; pageNo 2 or higher appends through showMoreRecords, so
                            // callers must pass 1 on a refresh.
                            if (pageNo > 1) {
                                mRootView.showMoreRecords(result);
                            } else {
                                mRootView.showRecords(result);
                            }
                        } else if (result.getCode() == 1001) {
                            // An invalid login only ends the view's refresh here; no message is
                            // shown.
                            mRootView.finishRefresh();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Errors print the stack trace and, while a view is attached, show a fixed
                        // network-error message.
                        if (mRootView != null)
                            mRootView.showMessage("网络异常");
                    }
                });
    }

    public void deleteBuyRecord(int id) {
        Map<String, Object> params = new HashMap<>();
        // The record to cancel is identified by its id alone; cancelTradeOrder is retried up to
        // twice like the loaders.
        params.put("id", id);
        mModel.cancelTradeOrder((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // A successful cancel calls showLoading on the view; the list itself
                            // is not reloaded by this method.
                            mRootView.showLoading();
                        } else if (result.getCode() == 1001) {
                            mRootView.finishRefresh();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null)
                            mRootView.showMessage("网络异常");
                    }
                });
    }

    public void orderPay(int paytype, String orderid, String paypwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderid);
        // Both the user id and the app user id are sent, alongside a fixed package name and an os
        // value of 1.
        params.put("userId", AppParamsUtils.getUserid());
        params.put("appUserId", AppParamsUtils.getAppUserId());
        params.put("payType", paytype);
        params.put("packageName", "com.dalsalor.buff.yingyongbao");
        params.put("os", 1);
        // The pay password is added only for payType 5; for any other type the paypwd argument is
        // not sent and may be null.
        if (paytype == 5)
            params.put("paypwd", paypwd);
        // A failed pay call is not retried, so it reaches the server at most once.
        mModel.payOrder((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribe(new Consumer<OrderPayResult>() {
                    @Override
                    public void accept(OrderPayResult result) throws Exception {
                        // The loading indicator is stopped as soon as any response arrives, before
                        // its code is inspected.
                        UpingLoader.stopLoading();
                        if (result.getCode() == 1001) {
                            mRootView.finishRefresh();
                        } else {
                            // Every code except 1001, including 0, reaches showPayResult, which
                            // must itself tell success from failure.
                            mRootView.showPayResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged with the orderPay tag; the view is not notified.
                        LogUtils.e("orderPay", throwable.getMessage());
                    }
                });
    }

    public void loadRechargeMsg() {
        Map<String, Object> param = new HashMap<>();
        param.put("type", 3);
        mModel.getRechargeMsg((HashMap) addGetParams(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseIntResult>() {
                    @Override
                    public void accept(BaseIntResult result) throws Exception {
                        // The result goes to the view without any code check, so the view must
                        // handle success, 1001 and error codes itself.
                        mRootView.showIntResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getRechargeMsg", throwable.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Framework references are cleared after the base teardown so this presenter no longer
        // keeps them alive.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
