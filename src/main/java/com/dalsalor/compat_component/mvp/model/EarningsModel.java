/*
 * Checks whether the user is a promoter by sending the HashMap to CommonService.validatepromoter
 * and returning its untyped Observable. The model keeps no state besides the repository manager.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.EarningsContractModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class EarningsModel extends BaseModel implements EarningsContractModel {
    public EarningsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable validatePromoter(HashMap params) {
        // The endpoint name is all lower case, and the params map passes through unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).validatepromoter(params);
    }

    /**
     * After this, validatePromoter throws NullPointerException.
     */
    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }
}
