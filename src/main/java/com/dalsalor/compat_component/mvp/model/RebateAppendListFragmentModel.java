/*
 * Serves an appended rebate list through the same CommonService.getRebateList call used by the
 * other rebate list models, returning its Observable with params untouched.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.RebateAppendListContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class RebateAppendListFragmentModel extends BaseModel implements RebateAppendListContractModel {

    public RebateAppendListFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * This model adds no keys, so what distinguishes this list from the others must come from the
     * caller's params.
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
