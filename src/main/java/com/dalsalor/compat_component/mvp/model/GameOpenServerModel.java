/*
 * Two lookups, game open types and the rebate account, each a direct CommonService call returning
 * an untyped Observable. There is no onDestroy override, so the inherited one applies.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.GameOpenServerContractModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class GameOpenServerModel extends BaseModel implements GameOpenServerContractModel {
    public GameOpenServerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable getGameOpenType(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameOpenType(params);
    }

    @Override
    public final Observable getRebateAccount(HashMap params) {
        // Uses the same GetRebateAccount endpoint as GameCollectionTopicModel and InfoTopicModel.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).GetRebateAccount(params);
    }
}
