/*
 * Fetches a limited-time discount through one CommonService call and nulls the repository manager
 * in onDestroy.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

/**
 * Names app.contract.LimitTimeDiscountModel in full because this class has the same simple name.
 */
public class LimitTimeDiscountModel extends BaseModel implements app.contract.LimitTimeDiscountModel {
    public LimitTimeDiscountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable getLimitTimeDiscount(HashMap params) {
        // getLimitTimeDiscount is served by getDiscountActivityById, with params passed through
        // unchanged. After onDestroy it throws NullPointerException.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDiscountActivityById(params);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }
}
