/*
 * Supplies the purchase-record detail screen with network calls: loading a record, cancelling an
 * order, paying it, fetching a download object and choosing a pay channel. Each method gets
 * CommonService through the inherited mRepositoryManager and returns the Observable without
 * subscribing. The HashMap is passed unchanged, so an empty or null map goes to the service as it
 * is.
 */
package com.dalsalor.compat_component.mvp.model;

import android.app.Application;

import app.contract.BuyRecordDetailContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BuyRecordDetailResult;
import com.dalsalor.compat_component.mvp.model.entity.DownLoadObject;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 购买记录详情
 */
public class BuyRecordDetailModel extends BaseModel implements BuyRecordDetailContractModel {

    Gson gson;
    Application application;

    public BuyRecordDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clearing these references alongside BaseModel's own cleanup keeps the model from holding
     * them after its lifecycle ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BuyRecordDetailResult> getBuyRecordDetail(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBuyRecordDetail(params);
    }

    @Override
    public Observable<BaseResult> cancelTradeOrder(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelTradeOrder(params);
    }

    @Override
    public Observable<OrderPayResult> tradePayOrder(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).tradePayOrder(params);
    }

    @Override
    public Observable<DownLoadObject> getDownloadObject(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDownloadObject(params);
    }

    @Override
    public Observable<BaseIntResult> selectPayChannel(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).selectPayChannel(params);
    }
}
