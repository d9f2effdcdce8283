/*
 * Loads the current user's earnings for the earnings screen. requestEarnings sends the app user id
 * to the model on an IO thread, and the reply is handled on the main thread according to its code:
 * code 0 shows the data, 1001 reports an expired login, and any other code shows the server
 * message. Transport errors are only logged. onDestroy runs the base teardown and then clears the
 * references the presenter holds.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.EarningsContract2;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Description：我要赚钱页面presenter
 */

public class EarningsPresenter extends BasePresenter<EarningsContract2.Model, EarningsContract2.EarningsContractView> {

    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    /**
     * Constructs a BasePresenter using the passed in model and rootView.
     *
     * @param model          model
     * @param rootView       rootView
     */
    public EarningsPresenter(EarningsContract2.Model model, EarningsContract2.EarningsContractView rootView) {
        super(model, rootView);
    }


    public void requestEarnings() {
        Map<String, Object> map = new HashMap<>();
        // The user id is read at call time, so the request reflects whoever is logged in when it
        // is made.
        map.put("appUserId", AppParamsUtils.getAppUserId());

        // RetryWithDelay(2, 0) resubscribes up to two more times with no pause, so a failing call
        // is tried three times before the error consumer runs. Because retryWhen comes after
        // observeOn, each retry reruns the whole chain.
        model.fetchEarnings(addGetParams(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseDataResult>() {
                    @Override
                    public void accept(@NonNull BaseDataResult result) throws Exception {
                        if (result.getCode() == 0) {
                            view.showEarnings(result.getData());
                        } else if (result.getCode() == 1001) {
                            view.onLoginExpired();
                        } else {
                            view.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors end here with a log entry only; the view gets no callback, so it
                        // cannot rely on one to leave a loading state.
                        LogUtils.e("getPhone", throwable.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the fields are dropped so the presenter keeps no
        // references after destruction.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
