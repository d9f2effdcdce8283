package com.dalsalor.compat_component.mvp.model;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.SettingsModel;

public class UserRebateModel extends BaseModel implements SettingsModel {
    public UserRebateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nulls a, so a later queryConfig call throws NullPointerException when it reaches a.a().
     */
    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

    @Override
    public final Observable queryConfig(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserRebate(params);
    }
}
