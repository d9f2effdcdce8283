package com.dalsalor.compat_component.mvp.model;

import app.contract.SimpleQueryModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

public class RebateHasGiveListModel extends BaseModel implements SimpleQueryModel {

    public RebateHasGiveListModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 queryStatus(HashMap params) {
        // Same getRebateList endpoint as the other rebate lists; the list type comes only from
        // params.
        return ((CommonService) a.a()).getRebateList(params);
    }

    @Override
    public void onDestroy() {
        // Any queryStatus call after this throws NullPointerException.
        a = null;
    }
}
