package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.ServiceModel;

public class VerifiedModel extends BaseModel implements ServiceModel {
    public VerifiedModel(k9.f_2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sets a to null; queryServiceList must not be called afterwards or it throws
     * NullPointerException.
     */
    @Override
    public final void onDestroy() {
        a = null;
    }

    @Override
    public final oa.l_2 queryServiceList(HashMap params) {
        return ((CommonService) a.a()).verifiedName(params);
    }
}
