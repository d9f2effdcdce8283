package com.dalsalor.compat_component.mvp.model;

import app.contract.CouponExchangeModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

public class NewCouponActModel extends BaseModel implements CouponExchangeModel {

    public NewCouponActModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 getExchangeCoupon(HashMap params) {
        // The exchange request goes to gameInfoGetCoupon; params pass through unchanged.
        return ((CommonService) a.a()).gameInfoGetCoupon(params);
    }

    @Override
    public l_2 getCouponRecord(HashMap params) {
        // The record request reads getCouponList with the same untouched params.
        return ((CommonService) a.a()).getCouponList(params);
    }

    @Override
    public void onDestroy() {
        // Both request methods throw NullPointerException after this.
        a = null;
    }
}
