package com.dalsalor.compat_component.mvp.model;

import app.contract.AccountTradeModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class PropTradeListFinishModel extends BaseModel implements AccountTradeModel {

    public PropTradeListFinishModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The letters A to E give no clue which endpoint is called; check the body before changing a
     * caller.
     */
    @Override
    public Observable requestAccountTradeA(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelPropGoodsOrder(params);
    }

    @Override
    public Observable requestAccountTradeB(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPropJudgerOrder(params);
    }

    @Override
    public Observable requestAccountTradeC(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).confirmPropGoodsOrder(params);
    }

    @Override
    public Observable requestAccountTradeD(HashMap params) {
        // getPropTradeList is shared with the all, wait-delivery, wait-pay and wait-receive
        // models.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPropTradeList(params);
    }

    @Override
    public Observable requestAccountTradeE(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).check_prop_goods_sale(params);
    }

    @Override
    public void onDestroy() {
        // All five request methods throw NullPointerException after this.
        mRepositoryManager = null;
    }
}
