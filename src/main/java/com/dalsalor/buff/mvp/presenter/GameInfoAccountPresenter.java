/*
 * Loads pages of accounts listed for a game on its detail screen. loadAccountList requests a page
 * of ten for the given game id on an IO thread. On the main thread it passes code 0 pages to the
 * view together with the requested page number. Other codes send their message to showError, and
 * network failures show a generic error. onDestroy clears the held references after the base
 * teardown.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.GameInfoAccountContract;
import com.dalsalor.buff.mvp.model.entity.AccountTransactionResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 游戏详情账号列表
 */
public class GameInfoAccountPresenter extends BasePresenter<GameInfoAccountContract.GameInfoAccountModelApi, GameInfoAccountContract.GameInfoAccountView> {

    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    /**
     * Constructs a BasePresenter using the passed in model and rootView.
     *
     * @param model    model
     * @param rootView rootView
     */
    public GameInfoAccountPresenter(GameInfoAccountContract.GameInfoAccountModelApi model, GameInfoAccountContract.GameInfoAccountView rootView) {
        super(model, rootView);
    }

    /**
     * 获取账号列表
     */
    public void loadAccountList(final int pageNo, int classifygameid) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        // Page size is fixed at 10 for every call; only pageNo and the game id vary.
        map.put("pageSize", 10);
        map.put("classifygameid", classifygameid);


        model.fetchAccountList(addGetParams(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<AccountTransactionResult>() {
                    @Override
                    public void accept(@NonNull AccountTransactionResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // pageNo is final so the callback can echo it back, letting the view
                            // tell a first page from a later one when placing the results.
                            view.showAccounts(result.getDataPage(),pageNo);
                        }else{
                            view.showError(result.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The view is checked for null before the network error is shown.
                        if (view!= null) {
                            view.showError("网络异常");
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the held references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
