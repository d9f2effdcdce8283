/*
 * Fetches the active list through a single call. The model keeps no state between calls and leaves
 * threading and errors to the subscriber.
 */
package com.dalsalor.compat_component.mvp.model;

import android.app.Application;

import app.contract.ActiveListContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.ActiveListResult;
import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

/**
 * A single pass-through request; params reach CommonService.getActiveList unchanged and the
 * observable is returned as is.
 */
public class ActiveListModel extends BaseModel implements ActiveListContractModel {
    Application application;
    Gson gson;

    /**
     * BaseModel holds the repository manager as mRepositoryManager, which is read on every
     * request.
     */
    public ActiveListModel(IRepositoryManager appComponent) {
        super(appComponent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The map is typed Map<String, Object>, unlike the raw HashMap used in other models, so keys
     * must be strings.
     */
    @Override
    public Observable<ActiveListResult> request(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getActiveList(params);
    }
}
