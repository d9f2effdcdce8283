/*
 * Serves the rebate-join detail page. Follow and unfollow, rebate detail, rechecks, recharge
 * checks and prize selection return Observables from CommonService, while copiedWelfareGiftCode
 * subscribes by itself and pushes its result into a PrizeSelectPresenter. That one method also
 * sets threads and retries, which no other method here does.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.presenter.PrizeSelectPresenter;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.RequestBody;

import app.contract.JoinRebateInfoContractModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class JoinRebateInfoModel extends BaseModel implements JoinRebateInfoContractModel {
    public JoinRebateInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable cancelAttention(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelAttention(params);
    }

    @Override
    public final Observable attentionGame(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).attentionGame(params);
    }

    @Override
    public final Observable checkAgain(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkAgain(params);
    }

    /**
     * Returns nothing: the presenter passed in is the subscriber, so results and errors arrive
     * there, and the request starts as soon as this method runs.
     */
    @Override
    public final void copiedWelfareGiftCode(RequestBody body, PrizeSelectPresenter subscriber) {
        // The request runs on the io scheduler and delivers on the Android main thread. After a
        // failure, RetryWithDelay(2, 0) resubscribes up to two more times with no wait, so one
        // call sends the request at most three times before the error reaches the presenter.
        mRepositoryManager.obtainRetrofitService(CommonService.class).copiedWelfareGiftCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(subscriber);
    }

    @Override
    public final Observable getJoinRebateDetail(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getJoinRebateDetail(params);
    }

    @Override
    public final Observable getAttentionStatus(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAttentionStatus(params);
    }

    @Override
    public final Observable<BaseResult> selectPrize(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).selectPrize(body);
    }

    @Override
    public final Observable checkRecharge(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkRecharge(params);
    }

    @Override
    public final void onDestroy() {
        // After this, every method, copiedWelfareGiftCode included, throws NullPointerException.
        mRepositoryManager = null;
    }
}
