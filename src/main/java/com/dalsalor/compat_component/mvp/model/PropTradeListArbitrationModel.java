package com.dalsalor.compat_component.mvp.model;

import app.contract.NoticeModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

public class PropTradeListArbitrationModel extends BaseModel implements NoticeModel {

    public PropTradeListArbitrationModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 queryNotices(HashMap params) {
        // Only this model reaches getArbitrationList; params pass through unchanged.
        return ((CommonService) a.a()).getArbitrationList(params);
    }

    @Override
    public void onDestroy() {
        // Any queryNotices call after this throws NullPointerException.
        a = null;
    }
}
