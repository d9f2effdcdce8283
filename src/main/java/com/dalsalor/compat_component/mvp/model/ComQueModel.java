/*
 * Single-request model for the common-problem list. The presenter's HashMap goes straight to
 * CommonService, and the untyped Observable comes back as is.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.ComQueContractModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

/**
 * commonProblemList returns the commonproblemlist response. This class keeps the inherited onDestroy.
 */
public class ComQueModel extends BaseModel implements ComQueContractModel {
    public ComQueModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable commonProblemList(HashMap params) {
        // Only the letter case differs between the method and the endpoint. Params are neither
        // copied nor checked here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).commonproblemlist(params);
    }
}
