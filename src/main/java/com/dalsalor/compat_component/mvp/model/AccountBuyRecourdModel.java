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
import java.util.Map;

/**
 * Buy-record, cancel, pay and pay-channel requests for traded orders. Params go to the service
 * unchanged and the observable comes back untouched.
 */
public class AccountBuyRecourdModel extends BaseModel implements AccountBuyRecordModel {
    Application application;
    Gson gson;

    public AccountBuyRecourdModel(com.jess.arms.integration.IRepositoryManager appComponent) {
        super(appComponent);
    }

    /**
     * Calls the base first, then drops the gson and application references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.Observable<AccountBuyRecordResult> getBuyRecords(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAccountBuyRecord(params);
    }

    @Override
    public io.reactivex.Observable<BaseResult> deleteRecord(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelTradeOrder(params);
    }

    @Override
    public io.reactivex.Observable<OrderPayResult> payOrder(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).tradePayOrder(params);
    }

    @Override
    public io.reactivex.Observable<BaseIntResult> getRechargeMsg(HashMap body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).selectPayChannel(body);
    }
}
