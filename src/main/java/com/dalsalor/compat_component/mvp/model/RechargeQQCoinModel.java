/*
 * Provides the virtual-goods recharge requests as CommonService Observables that send nothing
 * until subscribed. No scheduler or retry is added, so the presenter sets both; the repository
 * manager they rely on is released in onDestroy.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.RechargeQQCoinContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import java.util.Map;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Each method calls the virtual-goods endpoint of its own name; getOrderInfo calls getOderInfo.
 */
public class RechargeQQCoinModel extends BaseModel implements RechargeQQCoinContractModel {

    public RechargeQQCoinModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        // The repository manager is dropped here, so no method may be called after onDestroy.
        mRepositoryManager = null;
    }


    @Override
    public final Observable selectPayChannel(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).selectPayChannel(map);
    }

    @Override
    public final Observable<CreateOrderResult> createVirtualOrder(Map<String, Object> map) {
        // This is the only typed method here; it emits CreateOrderResult like
        // RechargeModel.createOrder but calls its own createVirtualOrder endpoint.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createVirtualOrder(map);
    }

    @Override
    public final Observable getVirtualDiscount(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVirtualDiscount(map);
    }

    @Override
    public final Observable virtualOrderPay(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).virtualOrderPay(map);
    }

    @Override
    public final Observable getOrderInfo(HashMap map) {
        // Shares getOderInfo with RechargeModel.getOrderInfo, so both flows read order details
        // from one endpoint.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOderInfo(map);
    }
}
