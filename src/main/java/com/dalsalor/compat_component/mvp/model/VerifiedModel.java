/*
 * Implements ServiceModel but routes its single request, queryServiceList, to
 * CommonService.verifiedName, so the interface method name does not match the service method
 * called. onDestroy nulls the repository manager.
 */
package com.dalsalor.compat_component.mvp.model;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.ServiceModel;

public class VerifiedModel extends BaseModel implements ServiceModel {
    public VerifiedModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

    /**
     * After onDestroy, this throws NullPointerException at mRepositoryManager.
     */
    @Override
    public final Observable queryServiceList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).verifiedName(params);
    }
}
