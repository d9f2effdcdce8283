package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.contract.ActivityApi;

import k9.f_2;

import oa.l_2;

import retrofit2.http.Body;

/**
 * Several methods reuse endpoints GameCollectionTopicModel also calls: GetRebateAccount,
 * getAttentionStatus, getXjhuiSubject and orderGame.
 */
public class InfoTopicModel extends BaseModel implements ActivityApi {
    public InfoTopicModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final l_2 uploadActivityFile(MultipartBody body) {
        return ((CommonService) a.a()).uploadFileMulti(body);
    }

    @Override
    public final l_2 queryActivityList(HashMap params) {
        return ((CommonService) a.a()).GetRebateAccount(params);
    }

    @Override
    public final l_2 queryActivityDetail(HashMap params) {
        return ((CommonService) a.a()).getAttentionStatus(params);
    }

    /**
     * The form submission posts to publishComment.
     */
    @Override
    public final l_2<BaseResult> submitActivityForm(RequestBody body) {
        return ((CommonService) a.a()).publishComment(body);
    }

    @Override
    public final l_2 queryActivityReward(HashMap params) {
        return ((CommonService) a.a()).getTopicComment(params);
    }

    @Override
    public final l_2 claimActivityReward(HashMap params) {
        return ((CommonService) a.a()).getXjhuiSubject(params);
    }

    @Override
    public final l_2 queryActivityStatus(HashMap params) {
        return ((CommonService) a.a()).praise(params);
    }

    /**
     * Forwards to orderGame, the same endpoint as GameCollectionTopicModel.queryStock.
     */
    @Override
    public final l_2 cancelActivity(@Body HashMap map) {
        return ((CommonService)a.a()).orderGame(map);
    }
}
