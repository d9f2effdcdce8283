/*
 * Serves the full rebate list. getRebateList forwards params to CommonService.getRebateList and
 * returns its Observable.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.RebateAllListContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class RebateAllListModel extends BaseModel implements RebateAllListContractModel {

    public RebateAllListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The same endpoint backs the append and has-give rebate lists, so the caller's params alone
     * decide which records come back.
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
