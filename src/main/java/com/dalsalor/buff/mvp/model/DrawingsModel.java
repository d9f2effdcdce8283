/*
 * Serves two requests: extendWithdrawal posts a caller-built RequestBody to
 * CommonService.extendwithdrawal, and getUserInfo4 reads user info from CommonService.getUserInfo
 * with a parameter map. Both return the Retrofit Observable unsubscribed. Neither depends on the
 * other here, so the caller sequences them.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.DrawingsContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class DrawingsModel extends BaseModel implements DrawingsContract.Model {

    Gson gson;
    Application application;

    public DrawingsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base teardown runs first; the Gson and Application references are then cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResult> extendWithdrawal(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).extendwithdrawal(params);
    }

    @Override
    public Observable<UserInfoResult> getUserInfo4(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserInfo(params);
    }
}
