/*
 * Fetches two pieces of data for the open-server screen: a rebate account for a game on a
 * platform, and the open-server type. Each method builds a query map, passes it through
 * addGetParams to a g request, and runs it on an IO thread with up to two immediate retries. The
 * reply is handled on the main thread. Only a code of 0 reaches the view. Other codes are dropped,
 * and thrown errors are only written to the log under a per-call tag, so no h method is called on
 * failure.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.GameOpenServerContract.GameOpenServerModel;
import com.dalsalor.buff.mvp.contract.GameOpenServerContract.GameOpenServerView;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Describe :开服功能代码
 */
public class GameOpenServerPresenter extends BasePresenter<GameOpenServerModel, GameOpenServerView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;

    public GameOpenServerPresenter(GameOpenServerModel model, GameOpenServerView rootView) {
        super(model, rootView);
    }

    /**
     * platformId is final because the success consumer captures it and passes it back to
     * h.showRebateAccount alongside the result.
     */
    public void loadRebateAccount(int fgameId, final int platformId) {
        Map<String, Object> map = new HashMap<>();
        // fgameId is sent under the key pfgameId.
        map.put("pfgameId", fgameId);
        map.put("platformId", platformId);
        // The current user's id is read from AppParamsUtils when the request is built, not passed
        // in by the caller. type is always 1.
        map.put("appUserId", AppParamsUtils.getAppUserId());
        map.put("type", 1);
        g.getRebateAccount(addGetParams(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetRebateAccountResult>() {
                    @Override
                    public void accept(GetRebateAccountResult getRebateAccountResult) throws Exception {
                        handleResult(getRebateAccountResult);
                    }

                    public void handleResult(GetRebateAccountResult getRebateAccountResult) throws Exception {
                        if (getRebateAccountResult.getCode() == 0) {
                            h.showRebateAccount(getRebateAccountResult,platformId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        // After the retries fail, the error message is only logged with the tag
                        // getAccount, and no view method is called.
                        LogUtils.e("getAccount", throwable.getMessage());
                    }
                });
    }

    public void loadOpenType() {
        //获取开服开测信息
        HashMap<String, Object> map = new HashMap<>();
        // The map is empty, so any parameters that reach getGameOpenType come only from
        // addGetParams.
        g.getGameOpenType(addGetParams(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseIntResult>() {
                    @Override
                    public void accept(BaseIntResult baseIntResult) throws Exception {
                        handleResult(baseIntResult);
                    }

                    public void handleResult(BaseIntResult baseIntResult) throws Exception {
                        if (baseIntResult.getCode() == 0) {
                            // The whole BaseIntResult is passed on rather than a value taken out
                            // of it.
                            h.showGameOpenType(baseIntResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        // This is the same logging-only path as in loadRebateAccount, under the
                        // tag getGameOpenType.
                        LogUtils.e("getGameOpenType", throwable.getMessage());
                    }
                });
    }

    @Override
    public void b() {
        // super.b() runs before the fields are nulled.
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
