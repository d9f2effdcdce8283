/*
 * Provides withdrawal record requests. pageExtendWithdrawal forwards the caller's map to
 * CommonService.pageextendwithdrawal, and getUserInfo5 reads user info through the same
 * CommonService.getUserInfo call that DrawingsModel uses. Each returns the Retrofit Observable
 * without subscribing, leaving threading and errors to the subscriber.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.DrawingsRecordContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.DrawingsRecordResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

public class DrawingsRecordModel extends BaseModel implements DrawingsRecordContract.Model {

    Gson gson;
    Application application;

    public DrawingsRecordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base teardown runs first, then the Gson and Application references are cleared so the
     * destroyed model holds neither.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<DrawingsRecordResult> pageExtendWithdrawal(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).pageextendwithdrawal(params);
    }

    @Override
    public Observable<UserInfoResult> getUserInfo5(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserInfo(params);
    }
}
