package com.dalsalor.compat_component.mvp.model;

import app.contract.ActivityModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

public class PropTradeListModel extends BaseModel implements ActivityModel {

    public PropTradeListModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 requestActivityList(HashMap params) {
        // Fetches the red count from getPropRedNum; no list endpoint is called here.
        return ((CommonService) a.a()).getPropRedNum(params);
    }

    @Override
    public void onDestroy() {
        // Any requestActivityList call after this throws NullPointerException.
        a = null;
    }
}
