/*
 * Serves a single prop-trade order view. The details lookup, pay-channel choice, cancel,
 * judger-order lookup, confirm, pay and sale check each forward a params map to CommonService and
 * return its Observable. The service proxy is fetched on every call from the manager passed to the
 * constructor. onDestroy nulls that manager, and any of these calls then throws
 * NullPointerException.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.PropTradeDetailsContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class PropTradeDetailsModel extends BaseModel implements PropTradeDetailsContractModel {

    public PropTradeDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Details come from getPropDetails; this model adds nothing to params, so the caller must
     * supply whatever identifies the order.
     */
    @Override
    public Observable getPropDetails(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPropDetails(params);
    }

    @Override
    public Observable selectPayChannel(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).selectPayChannel(params);
    }

    @Override
    public Observable cancelPropGoodsOrder(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelPropGoodsOrder(params);
    }

    @Override
    public Observable getPropJudgerOrder(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPropJudgerOrder(params);
    }

    @Override
    public Observable confirmPropGoodsOrder(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).confirmPropGoodsOrder(params);
    }

    /**
     * payPropGoodsOrder maps to pay_prop_goods_order, and checkPropGoodsSale below maps to
     * check_prop_goods_sale.
     */
    @Override
    public Observable payPropGoodsOrder(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).pay_prop_goods_order(params);
    }

    @Override
    public Observable checkPropGoodsSale(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).check_prop_goods_sale(params);
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
