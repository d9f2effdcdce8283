/*
 * Serves a recharge game search presenter by returning three CommonService request streams
 * unsubscribed and unscheduled, so threading and error handling fall to the caller. onDestroy is
 * not overridden here, so releasing the repository manager is left to BaseModel.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.RechargeGameSearchContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Each method calls the recharge endpoint of its own name. Each map is forwarded unchanged.
 */
public class RechargeGameSearchModel extends BaseModel implements RechargeGameSearchContractModel {

    public RechargeGameSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable getLateDown(HashMap map) {
        // This is the same getLateDown request that RechargeModel.getLateDown sends.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLateDown(map);
    }


    @Override
    public final Observable getRechargeSearchList(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRechargeSearchList(map);
    }

    @Override
    public final Observable getPlatformList(HashMap map) {
        // The result is a raw Observable, so the caller must cast whatever the platform list
        // response holds.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatformList(map);
    }
}
