/*
 * Backs the finished-orders prop trade list, forwarding the list, cancel, judger-order, confirm
 * and sale-check calls to CommonService with their params maps unchanged. Unlike the all-orders
 * and wait-pay list models, it has no pay or pay-channel call. It clears its repository manager in
 * onDestroy.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.PropTradeListFinishContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class PropTradeListFinishModel extends BaseModel implements PropTradeListFinishContractModel {

    public PropTradeListFinishModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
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
     * Shares the getPropTradeList endpoint with the other list models; the caller's params alone
     * decide which orders return.
     */
    @Override
    public Observable getPropTradeList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPropTradeList(params);
    }

    /**
     * Maps to check_prop_goods_sale.
     */
    @Override
    public Observable checkPropGoodsSale(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).check_prop_goods_sale(params);
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
