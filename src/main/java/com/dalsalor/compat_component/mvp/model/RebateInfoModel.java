package com.dalsalor.compat_component.mvp.model;

import app.contract.GameCategoryModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class RebateInfoModel extends BaseModel implements GameCategoryModel {

    public RebateInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable queryGameCategories(HashMap params) {
        // Despite the category contract name, this calls getRebateInfo with params passed through
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRebateInfo(params);
    }

    @Override
    public Observable submitRebateResult(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).notifyShareState(params);
    }

    @Override
    public void onDestroy() {
        // Any queryGameCategories call after this throws NullPointerException.
        mRepositoryManager = null;
    }
}
