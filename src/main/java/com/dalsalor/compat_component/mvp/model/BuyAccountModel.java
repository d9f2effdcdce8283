/*
 * Supplies the account-purchase flow with network calls for trade explanation text, pay channel
 * choice, real-name verification, trade details, order creation and order payment. Every method
 * obtains CommonService from the inherited mRepositoryManager and passes its parameter map
 * straight through. It returns the Observable unsubscribed. The model holds no request state, so
 * any sequence between these calls is set by the caller.
 */
package com.dalsalor.compat_component.mvp.model;

import android.app.Application;

import app.contract.BuyAccountContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.RoleTradeExplainResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.TransactionDetailsResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 创建订单
 */
public class BuyAccountModel extends BaseModel implements BuyAccountContractModel {

    /**
     * These fields are only touched in onDestroy, where they are cleared.
     */
    Gson gson;
    Application application;

    /**
     * The mRepositoryManager set by BaseModel here is what each service lookup below depends on.
     */
    public BuyAccountModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    @Override
    public Observable<RoleTradeExplainResult> getRoleTradeExplain(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRoleTradeExplain(params);
    }

    @Override
    public Observable<BaseIntResult> selectPayChannel(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).selectPayChannel(params);
    }

    @Override
    public Observable<BaseResult> verifiedName(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).verifiedName(params);
    }


    @Override
    public Observable<TransactionDetailsResult> getTransactionDetails(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTransactionDetails(params);
    }

    @Override
    public Observable<CreateOrderResult> getTransactionOrder(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTransactionOrder(params);
    }

    @Override
    public Observable<OrderPayResult> tradePayOrder(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).tradePayOrder(params);
    }
}
