/*
 * Wraps four fan-account requests, each fetching CommonService from the repository manager and
 * returning its observable with no scheduling, mapping or error handling. A request is sent only
 * when the caller subscribes.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.FanUserListResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Each call forwards params unchanged to CommonService and returns its observable as is.
 * getPopList2 also yields FanUserListResult.
 */
public class AccBindFanModel extends BaseModel {
    /**
     * The manager passed here is stored by BaseModel as mRepositoryManager, which each method
     * below reads on every call.
     */
    public AccBindFanModel(IRepositoryManager appComponent) {
        super(appComponent);
    }
    public Observable<FanUserListResult> getFanUserList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).get_fanuserlist(params);
    }
    /**
     * Reaches the service through getPopList, while getFanUserList uses get_fanuserlist; only the
     * endpoint differs between the two.
     */
    public Observable<FanUserListResult> getPopList2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPopList(params);
    }
    public Observable<BaseResult> bindSdk(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).impBindSdk(params);
    }
    public Observable<UserInfoResult> getUserInfo2(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserInfo(params);
    }
}
