package com.dalsalor.compat_component.mvp.model;

import app.contract.FanModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

public class RebateAppendListFragmentModel extends BaseModel implements FanModel {

    public RebateAppendListFragmentModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 getFanList(HashMap params) {
        // Same endpoint as RebateAllListModel; the caller's params alone set which list is
        // returned.
        return ((CommonService) a.a()).getRebateList(params);
    }

    @Override
    public void onDestroy() {
        // Any getFanList call after this throws NullPointerException.
        a = null;
    }
}
