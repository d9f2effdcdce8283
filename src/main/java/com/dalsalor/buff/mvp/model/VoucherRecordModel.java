/*
 * Fetches the coupon record list by passing the caller's map to CommonService via c.a. The method
 * is named getCouponRecordList, even though the class and result type use the word Voucher. a()
 * lets super.a() finish, then sets gson and application to null.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.VoucherRecordModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.VoucherRecordListResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class VoucherRecordModel extends BaseModel implements VoucherRecordModelContract.Model {
    Gson gson;
    Application application;

    public VoucherRecordModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }


    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<VoucherRecordListResult> getCouponRecordList(Map<String, Object> map) {
        return c.a(CommonService.class).getCouponRecordList(map);
    }
}
