/*
 * Serves a voucher list screen with three map-based queries: the user's vouchers, whether a
 * recharge is allowed (typed IntegerDataResult), and games the vouchers do not apply to (typed
 * BaseStringResult). Each goes straight to CommonService through c.a. The class keeps no state, so
 * the calls can run in any order.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.VoucherListModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseStringResult;
import com.dalsalor.buff.mvp.model.entity.IntegerDataResult;
import com.dalsalor.buff.mvp.model.entity.VoucherListResult;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class VoucherListModel extends BaseModel implements VoucherListModelContract.Model {

    public VoucherListModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public io.reactivex.q<VoucherListResult> getMyVoucherList(Map<String, Object> map) {
        return c.a(CommonService.class).getMyVoucherList(map);
    }

    @Override
    public io.reactivex.q<IntegerDataResult> canRecharge(Map<String, Object> map) {
        return c.a(CommonService.class).canRecharge(map);
    }

    @Override
    public io.reactivex.q<BaseStringResult> getNotApplicableGame(Map<String, Object> map) {
        return c.a(CommonService.class).getNotApplicableGame(map);
    }
}
