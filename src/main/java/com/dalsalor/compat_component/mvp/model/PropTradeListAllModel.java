/*
 * Backs the all-orders prop trade list. getPropTradeList fetches the list, and the other calls act
 * on single orders: pay channel, cancel, judger order, confirm, pay and sale check. Every method
 * passes straight through to CommonService and keeps no state. Nothing here adds keys to the
 * params map, so each request carries exactly what the caller built.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.PropTradeListAllContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class PropTradeListAllModel extends BaseModel implements PropTradeListAllContractModel {

    public PropTradeListAllModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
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
     * The same list endpoint serves the finish, wait-delivery, wait-pay and wait-receive models
     * too. Since none of them adds parameters, which orders come back depends only on the caller's
     * params.
     */
    @Override
    public Observable getPropTradeList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPropTradeList(params);
    }

    /**
     * Maps to pay_prop_goods_order, and checkPropGoodsSale below maps to check_prop_goods_sale.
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
