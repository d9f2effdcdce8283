package com.dalsalor.compat_component.mvp.model;

import app.contract.GameCategoryModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

public class RebateInfoModel extends BaseModel implements GameCategoryModel {

    public RebateInfoModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 queryGameCategories(HashMap params) {
        // Despite the category contract name, this calls getRebateInfo with params passed through
        // unchanged.
        return ((CommonService) a.a()).getRebateInfo(params);
    }

    @Override
    public l_2 submitRebateResult(HashMap params) {
        return ((CommonService) a.a()).notifyShareState(params);
    }

    @Override
    public void onDestroy() {
        // Any queryGameCategories call after this throws NullPointerException.
        a = null;
    }
}
