/*
 * Supplies a count for the prop trade list. getPropRedNum forwards params to CommonService's call
 * of the same name and returns its Observable untouched.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.PropTradeListContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class PropTradeListModel extends BaseModel implements PropTradeListContractModel {

    public PropTradeListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The service proxy is fetched from the repository manager on every call, not kept in this
     * class.
     */
    @Override
    public Observable getPropRedNum(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPropRedNum(params);
    }

    @Override
    public void onDestroy() {
        // Any getPropRedNum call after this throws NullPointerException.
        mRepositoryManager = null;
    }
}
