package com.dalsalor.compat_component.mvp.model;

import app.contract.FanUserModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

public class RebateAllListModel extends BaseModel implements FanUserModel {

    public RebateAllListModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 getFanUserList(HashMap params) {
        // Three rebate models call getRebateList identically, so only the caller's params set
        // which list is returned.
        return ((CommonService) a.a()).getRebateList(params);
    }

    @Override
    public void onDestroy() {
        // Any getFanUserList call after this throws NullPointerException.
        a = null;
    }
}
