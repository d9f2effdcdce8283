/*
 * Backs a topic page with comments. It uploads files, reads rebate account, attention status,
 * subject and comment data, posts comments and praise, and books games, each through one
 * CommonService endpoint. Only publishComment returns a typed BaseResult; the rest yield raw
 * Observables. There is no onDestroy override, so the inherited one applies.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.contract.InfoTopicContractModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import retrofit2.http.Body;

public class InfoTopicModel extends BaseModel implements InfoTopicContractModel {
    public InfoTopicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable uploadFileMulti(MultipartBody body) {
        // The MultipartBody must already hold every part. It is forwarded as is to the same
        // endpoint CommitRebateModel uses for welfare images.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFileMulti(body);
    }

    @Override
    public final Observable getRebateAccount(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).GetRebateAccount(params);
    }

    @Override
    public final Observable getAttentionStatus(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAttentionStatus(params);
    }

    @Override
    public final Observable<BaseResult> publishComment(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).publishComment(body);
    }

    @Override
    public final Observable getTopicComment(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTopicComment(params);
    }

    @Override
    public final Observable getXjhuiSubject(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getXjhuiSubject(params);
    }

    @Override
    public final Observable praise(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).praise(params);
    }

    @Override
    public final Observable orderGame(@Body HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).orderGame(map);
    }
}
