/*
 * Loads the welfare list for one game classification and hands it to the view. loadWelfare builds
 * a query map and sends it through g.getWelfareList on an IO thread, then handles the reply on the
 * main thread. A code of 0 passes result.getDataList() to h.showWelfareList, and any other code
 * shows the server message. A thrown error is printed and shown as a fixed message once the
 * retries run out. b() calls super.b() before nulling the held fields.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.GameInfoWelfareContract.GameInfoWelfareModel;
import com.dalsalor.buff.mvp.contract.GameInfoWelfareContract.GameInfoWelfareView;
import com.dalsalor.buff.mvp.model.entity.GameWelfareResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class GameInfoWelfarePresenter extends BasePresenter<GameInfoWelfareModel, GameInfoWelfareView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;

    public GameInfoWelfarePresenter(GameInfoWelfareModel model, GameInfoWelfareView view) {
        super(model, view);
    }

    public void loadWelfare(int cid) {
        Map<String, Object> map = new HashMap<>();
        // The key is spelled classifygameId here, with a capital I, and isbuff is always sent as
        // 1.
        map.put("classifygameId", cid);
        map.put("isbuff", 1);
        // With RetryWithDelay(2, 0) a failing request is tried three times in all, back to back,
        // before the error consumer runs.
        g.getWelfareList(addGetParams(map)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(new Consumer<GameWelfareResult>() {
            @Override
            public void accept(GameWelfareResult marketGameResult) throws Exception {
                handleResult(marketGameResult);
            }

            public void handleResult(GameWelfareResult result) throws Exception {
                if (result.getCode() == 0) {
                    // Only the data list is passed on, not the whole result, and a null or empty
                    // list reaches the view unchanged.
                    h.showWelfareList(result.getDataList());
                } else {
                    h.showErrorMessage(result.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (h != null) {
                    h.showErrorMessage("网络异常");
                }
            }
        });
    }

    @Override
    public void b() {
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
