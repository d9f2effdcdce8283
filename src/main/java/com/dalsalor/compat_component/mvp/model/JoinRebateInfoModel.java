package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.presenter.PrizeSelectPresenter;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.RequestBody;

import app.contract.PrizeApi;

import k9.f_2;

import oa.l_2;

public class JoinRebateInfoModel extends BaseModel implements PrizeApi {
    public JoinRebateInfoModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * queryPrizeList calls cancelAttention, and queryPrizeDetail calls attentionGame.
     */
    @Override
    public final l_2 queryPrizeList(HashMap params) {
        return ((CommonService) a.a()).cancelAttention(params);
    }

    @Override
    public final l_2 queryPrizeDetail(HashMap params) {
        return ((CommonService) a.a()).attentionGame(params);
    }

    @Override
    public final l_2 queryPrizeStatus(HashMap params) {
        return ((CommonService) a.a()).checkAgain(params);
    }

    /**
     * Unlike the other methods, this subscribes immediately and returns nothing, so results and
     * errors reach only the given presenter. RetryWithDelay(2, 0) resends a failed
     * copiedWelfareGiftCode call up to twice with no delay.
     */
    @Override
    public final void submitPrizeSelection(RequestBody body, PrizeSelectPresenter subscriber) {
        ((CommonService) a.a()).copiedWelfareGiftCode(body)
                .subscribeOn(wa.a_2.c)
                .observeOn(pa.a_2.a())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(subscriber);
    }

    @Override
    public final l_2 queryPrizeRecord(HashMap params) {
        return ((CommonService) a.a()).getJoinRebateDetail(params);
    }

    @Override
    public final l_2 queryPrizeRules(HashMap params) {
        return ((CommonService) a.a()).getAttentionStatus(params);
    }

    @Override
    public final l_2<BaseResult> selectPrize(RequestBody body) {
        return ((CommonService) a.a()).selectPrize(body);
    }

    @Override
    public final l_2 queryPrizeHistory(HashMap params) {
        return ((CommonService) a.a()).checkRecharge(params);
    }

    @Override
    public final void onDestroy() {
        a = null;
    }
}
