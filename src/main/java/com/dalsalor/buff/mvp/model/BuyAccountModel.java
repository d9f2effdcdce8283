package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.BuyAccountContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.dalsalor.buff.mvp.model.entity.TransactionDetailsResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 创建订单
 */
public class BuyAccountModel extends BaseModel implements BuyAccountContract.BuyAccountModel {

    /**
     * These fields are only touched in onDestroy, where they are cleared.
     */
    Gson gson;
    Application application;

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
    public Observable<BaseDataResult> notifyShareState2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).notifyShareState(params);
    }

    @Override
    public Observable<BaseIntResult> selectPayChannel3(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).selectPayChannel(params);
    }

    @Override
    public Observable<BaseResult> verifiedName2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).verifiedName(params);
    }


    @Override
    public Observable<TransactionDetailsResult> getTransactionDetails2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTransactionDetails(params);
    }

    @Override
    public Observable<CreateOrderResult> getTransactionOrder2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTransactionOrder(params);
    }

    @Override
    public Observable<OrderPayResult> tradePayOrder2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).tradePayOrder(params);
    }
}
