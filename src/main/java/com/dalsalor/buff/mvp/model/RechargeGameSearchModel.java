/*
 * Supplies a recharge game search with search results, a platform list and a late-down result.
 * Each is fetched by passing the caller's map unchanged to the matching CommonService method.
 * Unlike several sibling models, this one declares no fields and no onDestroy override, so it
 * holds nothing between calls.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.RechargeGameSearchContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.GetLateDownResult;
import com.dalsalor.buff.mvp.model.entity.RechargePlatformListResult;
import com.dalsalor.buff.mvp.model.entity.RechargeSearchResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class RechargeGameSearchModel extends BaseModel implements RechargeGameSearchContract.RechargeGameSearchModelContract {

    public RechargeGameSearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public q<RechargeSearchResult> searchRecharge(Map<String, Object> map) {

        // The service method is getRechargeSearchList, whose name differs from this method's name.
        return mRepositoryManager.a(CommonService.class).getRechargeSearchList(map);
    }

    @Override
    public q<RechargePlatformListResult> getPlatformList2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getPlatformList(map);
    }

    @Override
    public q<GetLateDownResult> getLateDown2(Map<String, Object> map) {
        // This shares CommonService.getLateDown with RechargeModel.getLateDown3.
        return mRepositoryManager.a(CommonService.class).getLateDown(map);
    }
}
