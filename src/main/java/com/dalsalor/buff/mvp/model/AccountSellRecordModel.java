package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.AccountSellRecordContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.AccountSellRecordResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Loads sell records from a param map; status changes go as a prebuilt RequestBody. Neither call
 * transforms its result.
 */
public class AccountSellRecordModel extends BaseModel implements AccountSellRecordContract.AccountSellRecordContractModel {
    Application application;
    Gson gson;
    public AccountSellRecordModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }


    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }


    @Override
    public io.reactivex.q<AccountSellRecordResult> getSellRecords(Map<String, Object> params) {
        return c.a(CommonService.class).getAccountSellRecord(params);
    }

    @Override
    public io.reactivex.q<BaseResult> modifyStatus2(RequestBody body) {
        return c.a(CommonService.class).modifyStatus(body);
    }
}
