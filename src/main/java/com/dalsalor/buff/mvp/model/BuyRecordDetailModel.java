package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.BuyRecordContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.BuyRecordDetailResult;
import com.dalsalor.buff.mvp.model.entity.DownLoadObject;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 购买记录详情
 */
public class BuyRecordDetailModel extends BaseModel implements BuyRecordContract.BuyRecordDetailModel {

    Gson gson;
    Application application;

    public BuyRecordDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BuyRecordDetailResult> getBuyRecordDetail2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBuyRecordDetail(params);
    }

    @Override
    public Observable<BaseResult> cancelTradeOrder2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelTradeOrder(params);
    }

    @Override
    public Observable<OrderPayResult> tradePayOrder3(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).tradePayOrder(params);
    }

    @Override
    public Observable<DownLoadObject> getDownloadObject2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDownloadObject(params);
    }

    @Override
    public Observable<BaseIntResult> selectPayChannel4(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).selectPayChannel(params);
    }
}
