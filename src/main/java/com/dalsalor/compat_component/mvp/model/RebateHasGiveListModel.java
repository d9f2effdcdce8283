/*
 * Serves the has-give rebate list. getRebateList passes the caller's map to CommonService's call
 * of the same name and returns its Observable.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.RebateHasGiveListContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class RebateHasGiveListModel extends BaseModel implements RebateHasGiveListContractModel {

    public RebateHasGiveListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Shares the endpoint with the all-list and append-list models; no filter is added here.
     */
    @Override
    public Observable getRebateList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRebateList(params);
    }

    @Override
    public void onDestroy() {
        // Any getRebateList call after this throws NullPointerException.
        mRepositoryManager = null;
    }
}
