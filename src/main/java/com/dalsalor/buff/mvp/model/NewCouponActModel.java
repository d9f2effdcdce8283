/*
 * Serves the coupon contract with two requests, getCouponList3 and getCouponReturn. Both forward
 * the caller's map to CommonService through c.a(CommonService.class) and return the result
 * unchanged. a() calls super.a() before clearing gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.CouponContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.CouponListResult;
import com.dalsalor.buff.mvp.model.entity.GetCouponReturnResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class NewCouponActModel extends BaseModel implements CouponContract.NewCouponActModel {
    Gson gson;
    Application application;

    public NewCouponActModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<CouponListResult> getCouponList3(Map<String, Object> map) {
        return c.a(CommonService.class).getCouponList(map);
    }

    @Override
    public io.reactivex.q<GetCouponReturnResult> getCouponReturn(Map<String, Object> map) {
        // The contract name getCouponReturn maps to the service name gameInfoGetCoupon.
        return c.a(CommonService.class).gameInfoGetCoupon(map);
    }
}
