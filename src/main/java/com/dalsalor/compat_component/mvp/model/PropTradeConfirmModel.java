/*
 * Gathers the calls a prop-trade confirmation screen makes against CommonService: role lookup,
 * prop view, name verification, pay-channel choice, order creation and payment. Each method
 * fetches the service from the repository manager and returns its Observable with the params map
 * untouched. No state is kept between calls, so any order between them is up to the caller.
 * onDestroy clears the manager.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.PropTradeConfirmContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class PropTradeConfirmModel extends BaseModel implements PropTradeConfirmContractModel {

    public PropTradeConfirmModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable getPropLatelySerRole(HashMap params) {
        // Params pass to getPropLatelySerRole.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPropLatelySerRole(params);
    }

    @Override
    public Observable getSeeProp(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSeeProp(params);
    }

    /**
     * verifiedName, getSeeProp and selectPayChannel each map to the endpoint of the same name.
     */
    @Override
    public Observable verifiedName(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).verifiedName(params);
    }

    @Override
    public Observable selectPayChannel(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).selectPayChannel(params);
    }

    /**
     * Maps to generate_prop_goods_order, whose name differs from this method's.
     */
    @Override
    public Observable generatePropGoodsOrder(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).generate_prop_goods_order(params);
    }

    /**
     * Maps to pay_prop_goods_order, the same endpoint PropTradeDetailsModel and the wait-pay and
     * all-orders list models use for payment.
     */
    @Override
    public Observable payPropGoodsOrder(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).pay_prop_goods_order(params);
    }

    /**
     * Any call after this throws NullPointerException, because every method reads
     * mRepositoryManager.
     */
    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
