/*
 * Forwards a params map to CommonService.getUserRebate, reached through the repository manager's
 * Retrofit service, and returns the Observable for the caller to subscribe to.
 */
package com.dalsalor.compat_component.mvp.model;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.UserRebateContractModel;

public class UserRebateModel extends BaseModel implements UserRebateContractModel {
    public UserRebateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls a, so a later getUserRebate call throws NullPointerException when it reaches a.a().
     */
    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

    /**
     * The map is passed on unchanged; an empty or null map is forwarded as is, and the service
     * decides how to handle it.
     */
    @Override
    public final Observable getUserRebate(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserRebate(params);
    }
}
