/*
 * Supplies a rebate list by returning CommonService.getRebateList as an Observable that sends
 * nothing until subscribed. The repository manager set in the constructor is released in
 * onDestroy, after which getRebateList cannot be called.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.RebateWaitGiveListContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import com.jess.arms.integration.IRepositoryManager;

public class RebateWaitGiveListModel extends BaseModel implements RebateWaitGiveListContractModel {

    public RebateWaitGiveListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        // Nulling the inherited field releases the repository manager, so any later getRebateList
        // call would dereference null.
        mRepositoryManager = null;
    }

    @Override
    public final Observable getRebateList(HashMap map) {
        // The map is passed through unchanged, so
        // every request parameter comes from the caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRebateList(map);
    }
}
