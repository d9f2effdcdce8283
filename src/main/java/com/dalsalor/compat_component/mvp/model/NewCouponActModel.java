/*
 * Backs coupon exchange. getExchangeCoupon calls gameInfoGetCoupon and getCouponRecord calls
 * getCouponList on CommonService, and each returns the service's Observable with the params map
 * passed through.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.CouponExchangeModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class NewCouponActModel extends BaseModel implements CouponExchangeModel {

    public NewCouponActModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The contract method name and the endpoint name differ here, and getCouponRecord below does
     * the same.
     */
    @Override
    public Observable getExchangeCoupon(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).gameInfoGetCoupon(params);
    }

    @Override
    public Observable getCouponRecord(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCouponList(params);
    }

    /**
     * After this, both calls throw NullPointerException, because each one reads
     * mRepositoryManager.
     */
    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
