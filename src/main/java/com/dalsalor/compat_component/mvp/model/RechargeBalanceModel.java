/*
 * Backs a platform-balance recharge presenter with calls taken from CommonService through the
 * repository manager, except syncUserInfo, which goes to UserInfoSyncCompat. appCurrencyPay,
 * selectPayChannel, verifiedName and requestBankRecharge return the service Observable
 * unscheduled, so the caller subscribes and picks threads. checkAppCurrencyRechargeStatus comes
 * already bound to the io and main threads with retries. requestRechargeWithCallback subscribes at
 * once and reports only through the presenter's observer.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.data_component.model.BaseDataModel;
import com.dalsalor.compat_component.mvp.model.entity.PlatformBalanceBankRechargeResult;
import com.dalsalor.compat_component.mvp.model.entity.PlatformQrCodeRechargeResult;
import com.dalsalor.compat_component.mvp.presenter.RechargeBalancePresenter;
import com.dalsalor.compat_component.utils.UserInfoSyncCompat;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Map;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import com.jess.arms.integration.IRepositoryManager;

public class RechargeBalanceModel extends BaseModel implements app.contract.RechargeBalanceModel {

    public RechargeBalanceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        // After this the repository manager is null, so every CommonService-backed method here
        // would fail; only syncUserInfo does not use it.
        mRepositoryManager = null;
    }

    @Override
    public final Observable appCurrencyPay(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).appCurrencyPay(map);
    }

    @Override
    public final Observable syncUserInfo(HashMap map) {
        // The map argument is not used; the user-info stream comes entirely from
        // UserInfoSyncCompat.syncUserInfo().
        return UserInfoSyncCompat.syncUserInfo();
    }

    @Override
    public final Observable selectPayChannel(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).selectPayChannel(map);
    }

    @Override
    public final Observable<BaseDataModel<PlatformQrCodeRechargeResult>> checkAppCurrencyRechargeStatus(Map<String, Object> map) {
        // The request runs on the io scheduler and results arrive on the main thread.
        // RetryWithDelay(2, 0) resubscribes up to two more times with no delay, so one call may
        // reach the server three times before an error reaches the subscriber.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkAppCurrencyRechargeStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0));
    }

    @Override
    public final Observable verifiedName(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).verifiedName(map);
    }

    @Override
    public final Observable<BaseDataModel<PlatformBalanceBankRechargeResult>> requestBankRecharge(Map<String, Object> map) {
        // The model name differs from the endpoint: this calls queryPlatformBalanceRecharge, typed
        // as a BaseDataModel of PlatformBalanceBankRechargeResult.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).queryPlatformBalanceRecharge(map);
    }

    @Override
    public final void requestRechargeWithCallback(HashMap map, RechargeBalancePresenter.PlatformBalanceBanksObserver observer) {
        // Unlike the other methods, this subscribes immediately, so the request is sent when the
        // method is called. It uses the same io, main-thread and two-retry chain, and no
        // Disposable is returned, so results and errors reach only the given observer.
        mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatformBalanceBanks(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(observer);
    }
}
