/*
 * Backs the join-rebate contract with seven pass-through requests to CommonService, obtained
 * through c.a(CommonService.class) on each call and returned without any mapping. Only
 * selectPrize2 takes a pre-built RequestBody; the other six hand the caller's parameter map on
 * unchanged. The a() override calls super.a() before clearing gson and application, so the
 * superclass step runs while both are still set.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.JoinRebateContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.JoinRebateInfoResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import okhttp3.RequestBody;

public class JoinRebateInfoModel extends BaseModel implements JoinRebateContract.JoinRebateInfoModel {
    Gson gson;
    Application application;

    public JoinRebateInfoModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<JoinRebateInfoResult> getJoinRebateDetail2(Map<String, Object> map) {
        return c.a(CommonService.class).getJoinRebateDetail(map);
    }

    @Override
    public io.reactivex.q<BaseResult> selectPrize2(RequestBody body) {
        return c.a(CommonService.class).selectPrize(body);
    }

    @Override
    public io.reactivex.q<BaseResult> checkAgain2(Map<String, Object> map) {
        return c.a(CommonService.class).checkAgain(map);
    }

    @Override
    public io.reactivex.q<BaseResult> checkRecharge2(Map<String, Object> map) {
        return c.a(CommonService.class).checkRecharge(map);
    }

    /**
     * This hits the same getAttentionStatus endpoint as InfoTopicModel.getAttentionStatus3; the
     * two differ only in the contract they satisfy.
     */
    @Override
    public io.reactivex.q<BaseIntResult> getAttentionStatus4(Map<String, Object> map) {
        return c.a(CommonService.class).getAttentionStatus(map);
    }

    /**
     * attentionGame3 and cancelAttention3 go to two distinct endpoints, and this class keeps no
     * attention state, so choosing which one to call is left to the caller.
     */
    @Override
    public io.reactivex.q<BaseResult> attentionGame3(Map<String, Object> map) {
        return c.a(CommonService.class).attentionGame(map);
    }

    @Override
    public io.reactivex.q<BaseResult> cancelAttention3(Map<String, Object> map) {
        return c.a(CommonService.class).cancelAttention(map);
    }
}
