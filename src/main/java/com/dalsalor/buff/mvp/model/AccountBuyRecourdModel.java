package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.AccountBuyRecordContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.AccountBuyRecordResult;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

/**
 * Buy-record, cancel, pay and pay-channel requests for traded orders. Params go to the service
 * unchanged and the observable comes back untouched.
 */
public class AccountBuyRecourdModel extends BaseModel implements AccountBuyRecordContract.AccountBuyRecordContractModel {
    Application application;
    Gson gson;

    public AccountBuyRecourdModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    /**
     * Calls the base first, then drops the gson and application references.
     */
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<AccountBuyRecordResult> getBuyRecords(Map<String, Object> params) {
        return c.a(CommonService.class).getAccountBuyRecord(params);
    }

    @Override
    public io.reactivex.q<BaseResult> cancelOrder(Map<String, Object> params) {
        return c.a(CommonService.class).cancelTradeOrder(params);
    }

    @Override
    public io.reactivex.q<OrderPayResult> payOrder(Map<String, Object> params) {
        return c.a(CommonService.class).tradePayOrder(params);
    }

    @Override
    public io.reactivex.q<BaseIntResult> selectPayChannel2(Map<String, Object> body) {
        return c.a(CommonService.class).selectPayChannel(body);
    }
}
