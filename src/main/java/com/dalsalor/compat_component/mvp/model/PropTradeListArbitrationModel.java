/*
 * Serves an arbitration list. getArbitrationList fetches CommonService from the repository manager
 * and returns the Observable from its call of the same name, with the params map forwarded
 * unchanged and no paging or filtering added here.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.PropTradeListArbitrationContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class PropTradeListArbitrationModel extends BaseModel implements PropTradeListArbitrationContractModel {

    public PropTradeListArbitrationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable getArbitrationList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getArbitrationList(params);
    }

    @Override
    public void onDestroy() {
        // Any getArbitrationList call after this throws NullPointerException.
        mRepositoryManager = null;
    }
}
