/*
 * Implements TaskApi by mapping each task call to a CommonService endpoint with a different name
 * and returning that endpoint's Observable unchanged. The repository manager from the constructor
 * serves every call until onDestroy clears it.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.TaskApi;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class MyEarningsModel extends BaseModel implements TaskApi {

    public MyEarningsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * queryTaskList is served by pageextendprofit.
     */
    @Override
    public Observable queryTaskList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).pageextendprofit(params);
    }

    /**
     * completeTask is served by extendprofit, not by an endpoint of the same name.
     */
    @Override
    public Observable completeTask(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).extendprofit(params);
    }

    /**
     * Any query after this throws NullPointerException on mRepositoryManager.
     */
    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
