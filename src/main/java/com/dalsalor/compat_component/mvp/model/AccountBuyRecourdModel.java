/*
 * Sends bought-account record requests to CommonService, one call per method, and returns each
 * service observable untouched. The caller builds the raw HashMap params and subscribes. onDestroy
 * runs the base teardown and then drops the Application and Gson references.
 */
package com.dalsalor.compat_component.mvp.model;

import android.app.Application;

import app.contract.AccountBuyRecordModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.AccountBuyRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

/**
 * Bought-account records: record pages, cancelling an unpaid order, paying it and the pay config.
 */
public class AccountBuyRecourdModel extends BaseModel implements AccountBuyRecordModel {
    Application application;
    Gson gson;

    public AccountBuyRecourdModel(com.jess.arms.integration.IRepositoryManager appComponent) {
        super(appComponent);
    }

    /**
     * The base teardown runs first, then both references are set to null, so the model holds no
     * Application or Gson after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * With a raw HashMap the compiler checks no key or value types, so callers must match what
     * getAccountBuyRecord expects.
     */
    @Override
    public io.reactivex.Observable<AccountBuyRecordResult> getBuyRecords(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAccountBuyRecord(map);
    }

    @Override
    public io.reactivex.Observable<BaseResult> cancelTradeOrder(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelTradeOrder(map);
    }

    /**
     * The name differs from the service method: payOrder maps to tradePayOrder.
     */
    @Override
    public io.reactivex.Observable<OrderPayResult> payOrder(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).tradePayOrder(map);
    }

    @Override
    public io.reactivex.Observable<BaseIntResult> getRechargeMsg(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRechargeMsg(map);
    }
}
