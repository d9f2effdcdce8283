package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;

import oa.l_2;

/**
 * Names contract.LimitTimeDiscountModel in full because this class has the same simple name.
 */
public class LimitTimeDiscountModel extends BaseModel implements contract.LimitTimeDiscountModel {
    public LimitTimeDiscountModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final l_2 getLimitTimeDiscount(HashMap params) {
        return ((CommonService)a.a()).getDiscountActivityById(params);
    }

    @Override
    public final void onDestroy() {
        a = null;
    }
}
