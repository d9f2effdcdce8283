/*
 * Supplies the classify-tag list by passing the caller's HashMap to CommonService.classify_taglist
 * and returning its untyped Observable. There is no onDestroy override, so the inherited one
 * applies.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.ClassifyWholeContractModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class ClassifyWholeModel extends BaseModel implements ClassifyWholeContractModel {
    public ClassifyWholeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable getClassifyTagList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).classify_taglist(params);
    }
}
