/*
 * Supplies the network calls for confirming a coupon order: fetching coupon purchase details,
 * creating the order, choosing a pay channel, paying, cancelling and reading order info. Each
 * method takes a parameter map from its caller and gets the CommonService Retrofit interface from
 * the repository manager passed to the constructor. It returns that service's Observable
 * unchanged, so nothing is sent until the caller subscribes, and errors reach the subscriber. No
 * method here uses another's result, so the caller decides the order, such as creating an order
 * before paying it.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.BuyVoucherContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.BuyCouponDetailResult;
import com.dalsalor.buff.mvp.model.entity.CouponOrderInfoResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 优惠券确认订单
 */
public class BuyVoucherConfirmModel extends BaseModel implements BuyVoucherContract.BuyVoucherConfirmModel {

    Gson gson;
    Application application;

    public BuyVoucherConfirmModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base class teardown first, then clears the Gson and Application references so a
     * destroyed model holds neither.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BuyCouponDetailResult> getBuyCouponDetail(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).buyCouponDetail(params);
    }

    @Override
    public Observable<CreateOrderResult> createCouponOrder2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createCouponOrder(params);
    }

    @Override
    public Observable<BaseIntResult> selectPayChannel5(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).selectPayChannel(params);
    }

    @Override
    public Observable<OrderPayResult> couponOrderPay2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).couponOrderPay(params);
    }

    @Override
    public Observable<BaseResult> cancelCouponOrder2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelCouponOrder(params);
    }

    @Override
    public Observable<CouponOrderInfoResult> getCouponOrderInfo(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).couponOrderInfo(params);
    }
}
