/*
 * Backs the wait-pay prop trade list, pairing the list call with actions on single orders:
 * pay-channel selection, cancel, judger order, confirm and pay. Every method passes straight
 * through to CommonService, returns the service's Observable and keeps no state. onDestroy nulls
 * the repository manager, so no call may follow it.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.PropTradeListWaitPayContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class PropTradeListWaitPayModel extends BaseModel implements PropTradeListWaitPayContractModel {

    public PropTradeListWaitPayModel(IRepositoryManager repositoryManager) {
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
     * As with the other list models, the caller's params alone decide which orders this call
     * returns.
     */
    @Override
    public Observable getPropTradeList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPropTradeList(params);
    }

    /**
     * Forwards to pay_prop_goods_order, the same endpoint the confirm and details models use for
     * payment.
     */
    @Override
    public Observable payPropGoodsOrder(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).pay_prop_goods_order(params);
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
