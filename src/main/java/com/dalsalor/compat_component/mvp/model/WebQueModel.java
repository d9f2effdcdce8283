package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.SettingsApi;

public class WebQueModel extends BaseModel implements SettingsApi {
    public WebQueModel(k9.f_2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sets a to null, so querySettings fails with NullPointerException if it is called after this.
     */
    @Override
    public final void onDestroy() {
        a = null;
    }

    @Override
    public final oa.l_2 querySettings(HashMap params) {
        return ((CommonService) a.a()).commonProblem(params);
    }
}
