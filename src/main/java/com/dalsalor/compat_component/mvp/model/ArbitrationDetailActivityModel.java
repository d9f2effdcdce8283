/*
 * Backs an arbitration detail screen with a read call and a cancel call, and each call fetches
 * CommonService from the repository manager. Nothing links the two, so cancelling does not refresh
 * the detail; the caller must request it again to see the change.
 */
package com.dalsalor.compat_component.mvp.model;

import android.app.Application;

import app.contract.ArbitrationDetailContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.ArbitrationDetailResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Detail is fetched from a param map; cancellation sends a prebuilt RequestBody. Both return the
 * service observable untouched.
 */
public class ArbitrationDetailActivityModel extends BaseModel implements ArbitrationDetailContractModel {
    Application application;
    Gson gson;

    public ArbitrationDetailActivityModel(com.jess.arms.integration.IRepositoryManager appComponent) {
        super(appComponent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Raw HashMap params go to getArbitrationDetail without a compile-time check of their keys or
     * values.
     */
    @Override
    public io.reactivex.Observable<ArbitrationDetailResult> getArbitrationDetail(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getArbitrationDetail(params);
    }

    /**
     * Cancellation takes a RequestBody, so the caller encodes whatever fields cancelArbitration
     * needs.
     */
    @Override
    public io.reactivex.Observable<BaseResult> cancelArbitration(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelArbitration(body);
    }
}
