/*
 * Gathers the calls a balance top-up screen needs: user info, payment with in-app currency,
 * payment channel selection and name verification. Each method looks up CommonService through the
 * repository manager on every call and returns that service method's q as is, with the map
 * unchanged. The class keeps no request state, so the calls do not depend on one another here.
 * onDestroy only clears the Gson and Application fields after the base teardown.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.RechargeBalanceContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class RechargeBalanceModel extends BaseModel implements RechargeBalanceContract.RechargeBalanceModelContract {
    Gson gson;
    Application application;

    public RechargeBalanceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public q<UserInfoResult> getUserInfo7(Map<String, Object> map) {
        // The map goes to CommonService.getUserInfo, the same endpoint
        // RecommendParentModel.getUserInfo8 uses.
        return mRepositoryManager.a(CommonService.class).getUserInfo(map);
    }

    @Override
    public q<OrderPayResult> payByCurrency(Map<String, Object> map) {
        // This is backed by appCurrencyPay, not by the orderPay endpoint that
        // RechargeModel.payOrder calls.
        return mRepositoryManager.a(CommonService.class).appCurrencyPay(map);

    }

    @Override
    public q<BaseIntResult> getPayChannel(Map<String, Object> map) {

        // RechargeModel and RechargeQQCoinModel route their getPayChannel to this same
        // selectPayChannel call.
        return mRepositoryManager.a(CommonService.class).selectPayChannel(map);
    }

    @Override
    public q<BaseResult> verifyName(Map<String, Object> map) {

        return mRepositoryManager.a(CommonService.class).verifiedName(map);
    }
}
