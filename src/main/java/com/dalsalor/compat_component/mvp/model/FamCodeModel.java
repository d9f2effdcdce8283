/*
 * Implements LoginModel with two calls. famLogin posts a RequestBody and returns UserInfoResult,
 * and loginByPassword forwards a HashMap. There is no onDestroy override, so the inherited one
 * applies.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import app.contract.LoginModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class FamCodeModel extends BaseModel implements LoginModel {
    public FamCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable<UserInfoResult> famLogin(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).famLogin(body);
    }

    @Override
    public final Observable loginByPassword(HashMap params) {
        // loginByPassword is served by the savepushtoken endpoint, so callers get that endpoint's
        // raw response.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).savepushtoken(params);
    }
}
