package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.contract.ActivityApi;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Several methods reuse endpoints GameCollectionTopicModel also calls: GetRebateAccount,
 * getAttentionStatus, getXjhuiSubject and orderGame.
 */
public class InfoTopicModel extends BaseModel implements ActivityApi {
    public InfoTopicModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable uploadActivityFile(MultipartBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFileMulti(body);
    }

    @Override
    public final Observable queryActivityList(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).GetRebateAccount(params);
    }

    @Override
    public final Observable queryActivityDetail(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAttentionStatus(params);
    }

    /**
     * The form submission posts to publishComment.
     */
    @Override
    public final Observable<BaseResult> submitActivityForm(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).publishComment(body);
    }

    @Override
    public final Observable queryActivityReward(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTopicComment(params);
    }

    @Override
    public final Observable claimActivityReward(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getXjhuiSubject(params);
    }

    @Override
    public final Observable queryActivityStatus(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).praise(params);
    }

    /**
     * Forwards to orderGame, the same endpoint as GameCollectionTopicModel.queryStock.
     */
    @Override
    public final Observable cancelActivity(@Body HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).orderGame(map);
    }
}
