/*
 * Two record-screen requests follow the same service lookup: requestAccountStatus fetches sell
 * records via getAccountSellRecord, and modifyStatus posts to modifyStatus. The model stores
 * nothing between calls, and each call returns a new observable.
 */
package com.dalsalor.compat_component.mvp.model;

import android.app.Application;

import app.contract.AccountStatusModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.AccountSellRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Loads sell records from a param map; status changes go as a prebuilt RequestBody. Neither call
 * transforms its result.
 */
public class AccountSellRecordModel extends BaseModel implements AccountStatusModel {
    Application application;
    Gson gson;
    public AccountSellRecordModel(com.jess.arms.integration.IRepositoryManager appComponent) {
        super(appComponent);
    }


    /**
     * The base teardown runs before the two references are dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    /**
     * Named for status but loads sell records. The raw HashMap is not type-checked against the
     * keys the service expects.
     */
    @Override
    public io.reactivex.Observable<AccountSellRecordResult> requestAccountStatus(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAccountSellRecord(params);
    }

    @Override
    public io.reactivex.Observable<BaseResult> modifyStatus(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).modifyStatus(body);
    }
}
