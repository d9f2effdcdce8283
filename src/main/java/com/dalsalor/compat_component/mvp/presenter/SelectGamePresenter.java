/*
 * Backs a game picker with two loaders that differ only in endpoint and view callback: getGameList
 * uses queryGames and showGameList, while getMoreGames uses queryHotGames and showMoreGames. Both
 * build their parameters with this class's own addCommonParams, run on the io scheduler, deliver
 * on the main thread and retry up to twice. On success a non-zero code shows the server message
 * and a null result is skipped. Transport failures are only logged, so the view hears nothing when
 * the network call fails.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.SelectGameContractModel;
import app.contract.SelectGameView;

import android.app.Application;
import android.util.Log;

import com.dalsalor.compat_component.mvp.model.entity.SelectGameListResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class SelectGamePresenter extends BasePresenter<SelectGameContractModel, SelectGameView> {
    /**
     * Framework references that onDestroy sets to null.
     */
    RxErrorHandler rxErrorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public SelectGamePresenter(SelectGameContractModel model, SelectGameView view) {
        super(model, view);
    }

    public void getGameList() {
        HashMap<String, Object> params = new HashMap<>();
        // addCommonParams is declared to return Map but returns the same HashMap it was given, so
        // the raw HashMap cast always holds.
        mModel.queryGames((HashMap) addCommonParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((SelectGameListResult) o);
                    }

                    public void handleResult(SelectGameListResult result) throws Exception {
                        // A null result is ignored; code 0 shows the list, and any other code
                        // shows the server message.
                        if (result != null) {
                            if (result.getCode() == 0) {
                                mRootView.showGameList(result);
                            } else {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        // String.valueOf turns a null message into "null" for the log; no error
                        // reaches the view.
                        Log.e("getGameList", String.valueOf(throwable.getMessage()));
                    }
                });
    }

    public void getMoreGames(){
        HashMap<String, Object> params = new HashMap<>();
        // Same parameters as getGameList, but the queryHotGames endpoint feeds showMoreGames.
        mModel.queryHotGames((HashMap) addCommonParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((SelectGameListResult) o);
                    }

                    public void handleResult(SelectGameListResult result) throws Exception {
                        if (result != null) {
                            if (result.getCode() == 0) {
                                mRootView.showMoreGames(result);
                            } else {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        // This loader logs under the same getGameList tag, so failures from both
                        // loaders look alike in the log.
                        Log.e("getGameList", String.valueOf(throwable.getMessage()));
                    }
                });
    }

    /**
     * Same keys and login rule as the role-game variant, except versionCode comes from
     * AppParamsUtils. For a logged-in user the map ends with os, timestamp, versionCode, userId
     * and appUserId.
     */
    public Map<String, Object> addCommonParams(Map<String, Object> params) {
        long ts = currentTimeSeconds();
        params.put("os", 1);
        params.put("timestamp", ts);
        params.put("versionCode", AppParamsUtils.getVersionCode());
        if (AppParamsUtils.isLogin()) {
            params.put("userId", AppParamsUtils.getUserid());
            params.put("appUserId", AppParamsUtils.getAppUserId());
        }
        LogUtils.d("", "Buff GetMap:" + params);
        return params;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the framework fields are cleared.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
