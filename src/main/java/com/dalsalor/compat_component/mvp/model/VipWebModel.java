/*
 * Three request methods return Observables for the caller to subscribe to. impBindSdk and
 * getPopList pass their maps to the like-named CommonService calls through the repository manager.
 * user-info sync is delegated to a static helper.
 */
package com.dalsalor.compat_component.mvp.model;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.utils.UserInfoSyncCompat;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.VipWebContractModel;

/**
 * Two methods go through CommonService; syncUserInfo ignores params and uses UserInfoSyncCompat
 * instead.
 */
public class VipWebModel extends BaseModel implements VipWebContractModel {
    public VipWebModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears a, after which impBindSdk and getPopList throw NullPointerException.
     */
    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

    @Override
    public final Observable impBindSdk(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).impBindSdk(params);
    }

    @Override
    public final Observable getPopList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPopList(params);
    }

    /**
     * Still usable after onDestroy, because it reads no field.
     */
    @Override
    public final Observable syncUserInfo(HashMap params) {
        return UserInfoSyncCompat.syncUserInfo();
    }
}
