/*
 * Requests one page of prop listings for a game classification and routes the reply to the view.
 * loadProps builds the query map and sends it through g.getPropList on an IO thread. The reply is
 * delivered on the Android main thread, where a code of 0 hands the result and page number to h
 * and any other code shows the server's message. Thrown errors are printed and shown as a fixed
 * message. b() calls super.b() first, then nulls the four held fields.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.GameInfoPropContract.GameInfoPropModel;
import com.dalsalor.buff.mvp.contract.GameInfoPropContract.GameInfoPropView;
import com.dalsalor.buff.mvp.model.entity.MarketPropListResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class GameInfoPropPresenter extends BasePresenter<GameInfoPropModel, GameInfoPropView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;

    public GameInfoPropPresenter(GameInfoPropModel model, GameInfoPropView view) {
        super(model, view);
    }

    /**
     * page is final because the anonymous success consumer captures it and passes it back to
     * h.showPropList, so the view receives the page number that was requested. pageSize is fixed
     * at 10, so page 3 sends pageNo 3 with pageSize 10.
     */
    public void loadProps(final int page, int classifygameid) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", page);
        map.put("pageSize", 10);
        map.put("classifygameid", classifygameid);
        // RetryWithDelay(2, 0) resubscribes up to two times with no delay, so the error consumer
        // only runs after the third failed attempt. observeOn comes before both consumers, so
        // every h call in them happens on the main thread.
        g.getPropList(addGetParams(map)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(new Consumer<MarketPropListResult>() {
            @Override
            public void accept(MarketPropListResult marketGameResult) throws Exception {
                handleResult(marketGameResult);
            }

            public void handleResult(MarketPropListResult result) throws Exception {
                if (result.getCode() == 0) {
                    h.showPropList(result,page);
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
