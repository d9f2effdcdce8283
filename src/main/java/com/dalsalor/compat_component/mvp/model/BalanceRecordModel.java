/*
 * Two read calls on CommonService that return Observables without subscribing or scheduling; each
 * params map is sent as the query string and nothing is added to it.
 */
package com.dalsalor.compat_component.mvp.model;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BalanceRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

/**
 * Balance records come from pageuserwater, and getUserInfo3 hits the same getUserInfo endpoint as
 * other models. Params are forwarded unchanged.
 */
public class BalanceRecordModel extends BaseModel implements contract.BalanceRecordModel {
    Application application;
    Gson gson;

    public BalanceRecordModel(com.jess.arms.integration.IRepositoryManager appComponent) {
        super(appComponent);
    }


    @Override
    public void onDestroy() {
        // The BaseModel teardown runs first, then both field references are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.Observable<BalanceRecordResult> getBalanceRecords(Map<String, Object> params) {
        // Paging or filter keys, if any, come only from the caller's map; this method adds none.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).pageuserwater(params);
    }

    @Override
    public io.reactivex.Observable<UserInfoResult> getUserInfo(Map<String, Object> params) {
        // Same service method and result type that other callers of getUserInfo use; the map goes
        // through unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserInfo(params);
    }
}
