/*
 * Drives a virtual top-up flow against OrderPayView. loadRechargeMsg and loadDiscount fetch
 * pay-channel and discount data, createOrder creates an order, and payOrder and loadOrderInfo act
 * on an existing order id. Every request passes through addGetParams, runs on the IO scheduler and
 * reports on the main thread through the base-class fields mModel and mRootView. Reply code 0
 * means success, and where a handler checks code 1001 it calls resetOrder on the view.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.RechargeQQCoinContractModel;
import app.contract.OrderPayView;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.DiscountResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RechargeQQCoinPresenter extends BasePresenter<RechargeQQCoinContractModel, OrderPayView> {

    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    Application application;

    public RechargeQQCoinPresenter(RechargeQQCoinContractModel model, OrderPayView view) {
        super(model,view);
    }

    /**
     * 获取充值信息
     */
    public void loadRechargeMsg() {
        Map<String,Object> params = new HashMap<>();
        // The channel query sends the fixed type 1 plus whatever addGetParams adds.
        params.put("type",1);

        // The map returned by addGetParams is copied into a new HashMap before reaching the model,
        // as in every load here except createOrder.
        mModel.selectPayChannel(new HashMap<>(addGetParams(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BaseIntResult>() {
                    @Override
                    public void accept(BaseIntResult result) throws Exception {
                        // The reply goes to showOrderStatus whatever its code, so a failure
                        // carried in the code is shown the same way.
                        mRootView.showOrderStatus(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors left after the retries are only logged, and the view is not told.
                        LogUtils.e("getRechargeMsg",throwable.getMessage());
                    }
                });
    }

    /**
     * 生成订单号
     * @param account 充值账号
     * @param number 数量
     */
    public void createOrder(String account,int number) {

        Map<String,Object> params = new HashMap<>();
        params.put("account",account);
        // platformId is fixed at 19 for order creation, whereas loadDiscount takes the platform id
        // from its caller.
        params.put("platformId", 19);
        params.put("number",number);

        mModel.createVirtualOrder(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<CreateOrderResult>() {
                    @Override
                    public void accept(CreateOrderResult result) throws Exception {
                        // Code 1001 resets the order on the view, 0 shows the created order, and
                        // any other code shows the server message.
                        if (result.getCode() == 1001) {
                            mRootView.resetOrder();
                        }else if (result.getCode() == 0) {
                            mRootView.showCreateOrder(result);
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // When creation fails after its retries, the loading indicator is stopped
                        // here before logging.
                        UpingLoader.stopLoading();
                        LogUtils.e("createOrder",throwable.getMessage());
                    }
                });
    }


    /**
     * 订单支付
     * @param orderId 订单号
     * @param payType 支付方式
     * @param payPassword 支付密码
     */
    public void payOrder(String orderId,int payType,String payPassword) {
        Map<String,Object> params = new HashMap<>();
        params.put("payType",payType);
        params.put("orderId",orderId);
        // The pay password is sent only for payType 6; for any other type payPassword is ignored
        // and may be null.
        if (payType == 6) {
            params.put("paypwd",payPassword);
        }

        mModel.virtualOrderPay(new HashMap<>(addGetParams(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0,0))
                .subscribe(new Consumer<OrderPayResult>() {
                    @Override
                    public void accept(OrderPayResult orderPayResult) throws Exception {
                        // The loader is stopped first on every reply, whatever its code, and the
                        // error path below stops it too, so both outcomes end loading.
                        UpingLoader.stopLoading();
                        if (orderPayResult.getCode() == 1001) {
                            mRootView.resetOrder();
                        }else if (orderPayResult.getCode() == 0) {
                            mRootView.showOrderPay(orderPayResult);
                        }else {
                            mRootView.showMessage(orderPayResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        UpingLoader.stopLoading();
                        LogUtils.e("orderPay",throwable.getMessage());
                    }
                });
    }

    /**
     * 获取充值优惠
     * @param platformId 平台id
     */
    public void loadDiscount(int platformId) {
        Map<String,Object> params = new HashMap<>();
        params.put("platformId",platformId);

        mModel.getVirtualDiscount(new HashMap<>(addGetParams(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<DiscountResult>() {
                    @Override
                    public void accept(DiscountResult discountResult) throws Exception {
                        // Only code 0 shows discounts; there is no 1001 branch here, so that code
                        // shows the server message like any other failure.
                        if (discountResult.getCode() == 0) {
                            mRootView.showDiscount(discountResult);
                        }else {
                            mRootView.showMessage(discountResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getRechargeMsg",throwable.getMessage());
                    }
                });
    }

    /**
     * 获取订单信息
     * @param orderId 订单号
     */
    public void loadOrderInfo(String orderId) {
        Map<String,Object> params = new HashMap<>();
        params.put("appUserId", AppParamsUtils.getAppUserId());
        params.put("orderId",orderId);

        mModel.getOrderInfo(new HashMap<>(addGetParams(params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<OrderInfoResult>() {
                    @Override
                    public void accept(OrderInfoResult result) throws Exception {
                        // Every code other than 1001, including non-zero failures, goes to
                        // showOrderInfo, leaving the view to interpret the result.
                        if (result.getCode() == 1001) {
                            mRootView.resetOrder();
                        }else {
                            mRootView.showOrderInfo(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getOrderInfo",throwable.getMessage());
                    }
                });
    }


    @Override
    public void onDestroy() {
        // The base teardown runs first, and then the framework references held by this presenter
        // are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.application = null;
        this.appManager = null;
        this.repositoryManager = null;
    }
}
