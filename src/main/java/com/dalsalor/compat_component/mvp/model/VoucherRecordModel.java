/*
 * Single-request model. getCouponRecordList hands its params to the same-named CommonService
 * method obtained from the repository manager and returns an Observable for the caller to
 * subscribe to.
 */
package com.dalsalor.compat_component.mvp.model;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.VoucherRecordContractModel;

public class VoucherRecordModel extends BaseModel implements VoucherRecordContractModel {
    public VoucherRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls a. Any getCouponRecordList call made afterwards throws NullPointerException at a.a().
     */
    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

    /**
     * Each call asks the repository manager for the service again rather than storing it in a
     * field.
     */
    @Override
    public final Observable getCouponRecordList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCouponRecordList(params);
    }
}
