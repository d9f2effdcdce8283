/*
 * Maps each call of the recharge flow one to one onto a CommonService endpoint obtained from the
 * repository manager. Most methods return the service Observable unsubscribed and unscheduled,
 * leaving threading and errors to the caller. The two requestRechargeOrder methods instead
 * subscribe at once on the io scheduler, deliver on the main thread with up to two immediate
 * retries, and report only through the presenter-supplied observer. onDestroy is not overridden,
 * so BaseModel's behaviour applies.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.RechargeOrderModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.presenter.FirstRechargeLimitObserver;
import com.dalsalor.compat_component.mvp.presenter.RechargePresenter;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Map;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import okhttp3.MultipartBody;
import com.jess.arms.integration.IRepositoryManager;

public class RechargeModel extends BaseModel implements RechargeOrderModel {

    public RechargeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable checkGetAccount(HashMap map) {
        // Like every Observable-returning method here, this makes no request until the caller
        // subscribes, and it sets no scheduler, so scheduling is up to the caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkGetAccount(map);
    }

    @Override
    public final Observable cancelAttention(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).cancelAttention(map);
    }

    @Override
    public final Observable getTencentOrderAccount(HashMap map) {
        // RechargeRecordModel.getTencentOrderAccount calls this same endpoint, so a parameter
        // change affects both.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTencentOrderAccount(map);
    }

    @Override
    public final Observable getLateDown(HashMap map) {
        // Shared with RechargeGameSearchModel.getLateDown; both pass the map straight through.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLateDown(map);
    }

    @Override
    public final Observable getBindStatus(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getBindStatus(map);
    }

    @Override
    public final Observable getCoupon(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCoupon(map);
    }

    @Override
    public final Observable initRecharge(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).initRecharge(map);
    }

    @Override
    public final Observable attentionGame(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).attentionGame(map);
    }

    @Override
    public final Observable orderPay(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).orderPay(map);
    }

    @Override
    public final Observable getRechargeMsg(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRechargeMsg(map);
    }

    @Override
    public final Observable checkUserRecharge(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkUserRecharge(map);
    }

    @Override
    public final Observable getPriceList(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPriceList(map);
    }

    @Override
    public final Observable getRebate(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRebate(map);
    }

    @Override
    public final Observable selectPayChannel(HashMap map) {
        // RechargeBalanceModel and RechargeQQCoinModel call the same selectPayChannel endpoint, so
        // its parameters serve all three flows.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).selectPayChannel(map);
    }

    @Override
    public final Observable uploadRechargeProof(MultipartBody body) {
        // The multipart body goes to the generic uploadFileMulti endpoint, the same one
        // ReplyCommentModel and SingleInfoTopicModel use; the caller builds the parts.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFileMulti(body);
    }

    @Override
    public final Observable<CreateOrderResult> createOrder(Map<String, Object> map) {
        // This is typed as CreateOrderResult rather than raw, and it takes a Map<String, Object>,
        // so any Map implementation is accepted.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).createOrder(map);
    }

    @Override
    public final Observable addRechargeEvent(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).addRechargeEvent(map);
    }

    @Override
    public final Observable getTencentAccount(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getTencentAccount(map);
    }

    @Override
    public final Observable getRebateAccount(HashMap map) {
        // The service method is spelled GetRebateAccount with a capital G, while this method keeps
        // the lower-case name of RechargeOrderModel.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).GetRebateAccount(map);
    }

    @Override
    public final Observable verifiedName(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).verifiedName(map);
    }

    @Override
    public final Observable getAttentionStatus(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAttentionStatus(map);
    }

    @Override
    public final void requestRechargeOrderWithCallback(HashMap map, RechargePresenter.PlatformBalancePayCodeObserver observer) {
        // Subscribes immediately, so the pay-code request is sent on this call. It runs on io and
        // delivers on the main thread, and RetryWithDelay(2, 0) allows at most three attempts
        // before onError. No Disposable is returned, so cancelling rests with the observer.
        mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatformBalancePayCode(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(observer);
    }

    @Override
    public final Observable getOrderInfo(HashMap map) {
        // The service method is named getOderInfo; RechargeQQCoinModel.getOrderInfo calls the same
        // one.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOderInfo(map);
    }

    @Override
    public final Observable getRechargeRecord(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRechargeRecord(map);
    }

    @Override
    public final void requestRechargeOrderWithListener(HashMap map, FirstRechargeLimitObserver listener) {
        // Uses the same immediate-subscribe chain as requestRechargeOrderWithCallback, but calls
        // checkFirstRechargeLimit and reports to a FirstRechargeLimitObserver.
        mRepositoryManager.obtainRetrofitService(CommonService.class).checkFirstRechargeLimit(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(listener);
    }
}
