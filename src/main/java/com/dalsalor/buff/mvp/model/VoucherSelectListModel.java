/*
 * Supplies the coupons a user can pick from and the games they do not apply to, both from query
 * maps passed to CommonService via c.a. getNotApplicableGame here forwards to the same service
 * method as in VoucherListModel.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.VoucherSelectListModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseStringResult;
import com.dalsalor.buff.mvp.model.entity.SelectCouponResult;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class VoucherSelectListModel extends BaseModel implements VoucherSelectListModelContract.Model {

    public VoucherSelectListModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public io.reactivex.q<SelectCouponResult> getCoupon(Map<String, Object> map) {
        return c.a(CommonService.class).getCoupon(map);
    }

    @Override
    public io.reactivex.q<BaseStringResult> getNotApplicableGame(Map<String, Object> map) {
        return c.a(CommonService.class).getNotApplicableGame(map);
    }
}
