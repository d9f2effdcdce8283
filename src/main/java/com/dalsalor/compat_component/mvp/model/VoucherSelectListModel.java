/*
 * Coupon-selection data source with two independent requests: requestCoupon maps to
 * CommonService.getCoupon and requestNotApplicableGame maps to getNotApplicableGame. No onDestroy
 * override appears here, so this class does not clear the repository manager reference.
 */
package com.dalsalor.compat_component.mvp.model;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.SelectCouponModel;

public class VoucherSelectListModel extends BaseModel implements SelectCouponModel {
    public VoucherSelectListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable requestCoupon(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCoupon(params);
    }

    /**
     * Independent of requestCoupon, so callers may issue both requests in any order.
     */
    @Override
    public final Observable requestNotApplicableGame(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNotApplicableGame(params);
    }
}
