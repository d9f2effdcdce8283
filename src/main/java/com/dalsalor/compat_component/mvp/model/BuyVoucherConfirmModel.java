/*
 * Turns coupon-order calls (create, pay, cancel, detail, info and pay-channel choice) into
 * Observables. Each one hands its HashMap of parameters unchanged to CommonService, which it gets
 * from the inherited mRepositoryManager at call time. Nothing is cached here. The only state is
 * that manager, which onDestroy clears, so every request must be made before onDestroy.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.BuyVoucherConfirmContractModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

/**
 * Each method forwards to the CommonService endpoint of its own name.
 */
public class BuyVoucherConfirmModel extends BaseModel implements BuyVoucherConfirmContractModel {
    public BuyVoucherConfirmModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable couponOrderPay(HashMap params) {
        // The service is looked up on every call rather than kept in a field. The returned
        // Observable is untyped and, being a Retrofit call, sends nothing until it is subscribed.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).couponOrderPay(params);
    }

    @Override
    public final Observable createCouponOrder(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createCouponOrder(params);
    }

    @Override
    public final Observable selectPayChannel(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).selectPayChannel(params);
    }

    @Override
    public final Observable buyCouponDetail(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).buyCouponDetail(params);
    }

    @Override
    public final Observable couponOrderInfo(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).couponOrderInfo(params);
    }

    @Override
    public final Observable cancelCouponOrder(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelCouponOrder(params);
    }

    @Override
    public final void onDestroy() {
        // After this, each request method here throws NullPointerException.
        mRepositoryManager = null;
    }
}
