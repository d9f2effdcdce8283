/*
 * Supplies a recharge record presenter with an order list and two related requests, each an
 * Observable from CommonService that sends nothing until subscribed. onDestroy is inherited from
 * BaseModel rather than overridden.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.RechargeRecordContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Each method calls the endpoint of its own name. Each map is forwarded unchanged, with no
 * threading applied here.
 */
public class RechargeRecordModel extends BaseModel implements RechargeRecordContractModel {

    public RechargeRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable tencentAddInfo(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).tencentAddInfo(map);
    }

    @Override
    public final Observable getTencentOrderAccount(HashMap map) {
        // RechargeModel calls this same getTencentOrderAccount endpoint, so a parameter change
        // here affects both.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTencentOrderAccount(map);
    }

    @Override
    public final Observable getOrderList(HashMap map) {
        // The returned Observable is raw, so the caller must cast or map the response body itself.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOrderList(map);
    }
}
