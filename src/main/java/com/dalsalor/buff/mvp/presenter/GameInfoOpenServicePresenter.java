/*
 * Loads the server-opening table for one game. loadOpenService sends the game id through
 * addGetParams to the model on an IO thread, retrying twice. On the main thread it passes a code 0
 * result whole to the view and any other code's message to showError. Network failures show a
 * generic error when a view is attached. onDestroy clears the held references after the base
 * teardown.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.GameInfoOpenServiceContract;
import com.dalsalor.buff.mvp.model.entity.NewGameOpenServiceResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 开服表
 */
public class GameInfoOpenServicePresenter extends BasePresenter<GameInfoOpenServiceContract.GameInfoOpenServiceModelApi, GameInfoOpenServiceContract.GameInfoOpenServiceView> {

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
    public GameInfoOpenServicePresenter(GameInfoOpenServiceContract.GameInfoOpenServiceModelApi model, GameInfoOpenServiceContract.GameInfoOpenServiceView rootView) {
        super(model, rootView);
    }

    public void loadOpenService(int classifygameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", classifygameId);

        // RetryWithDelay(2, 0) allows two immediate resubscriptions, so the request is attempted
        // up to three times before the error consumer runs.
        model.fetchOpenService(addGetParams(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<NewGameOpenServiceResult>() {
                    @Override
                    public void accept(@NonNull NewGameOpenServiceResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // The whole result, not just its data, goes to the view.
                            view.showOpenService(result);
                        } else {
                            view.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The view is checked for null before the network error is shown.
                        if (view != null) {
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
