/*
 * Forwards the params map of commonProblem to the same-named CommonService method, fetched through
 * the repository manager, and returns the unsubscribed Observable. onDestroy releases that
 * manager.
 */
package com.dalsalor.compat_component.mvp.model;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.WebQueContractModel;

public class WebQueModel extends BaseModel implements WebQueContractModel {
    public WebQueModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sets a to null, so commonProblem fails with NullPointerException if it is called after this.
     */
    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

    /**
     * The service is looked up on each call, so no cached service reference outlives onDestroy.
     */
    @Override
    public final Observable commonProblem(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).commonProblem(params);
    }
}
