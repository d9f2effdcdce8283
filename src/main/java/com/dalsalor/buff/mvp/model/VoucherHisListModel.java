/*
 * Loads voucher history: getVoucherHisList forwards its query map unchanged to the CommonService
 * obtained through c.a and returns that call's result. The class has no fields, so calls are
 * independent.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.VoucherHisListModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.VoucherHisListResult;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class VoucherHisListModel extends BaseModel implements VoucherHisListModelContract.Model {

    public VoucherHisListModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public io.reactivex.q<VoucherHisListResult> getVoucherHisList(Map<String, Object> map) {
        return c.a(CommonService.class).getVoucherHisList(map);
    }
}
