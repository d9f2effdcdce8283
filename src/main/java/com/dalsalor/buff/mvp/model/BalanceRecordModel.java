package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.BalanceRecordContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BalanceRecordResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

/**
 * Balance records come from pageuserwater, and getUserInfo3 hits the same getUserInfo endpoint as
 * other models. Params are forwarded unchanged.
 */
public class BalanceRecordModel extends BaseModel implements BalanceRecordContract.BalanceRecordContractModel {
    Application application;
    Gson gson;

    public BalanceRecordModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }


    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<BalanceRecordResult> getBalanceRecords(Map<String, Object> params) {
        return c.a(CommonService.class).pageuserwater(params);
    }

    @Override
    public io.reactivex.q<UserInfoResult> getUserInfo3(Map<String, Object> params) {
        return c.a(CommonService.class).getUserInfo(params);
    }
}
