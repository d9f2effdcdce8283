/*
 * Loads the common questions list. loadComQue passes an empty param map through addGetParams to
 * the model and subscribes with two retries on failure. It delivers either the result or a network
 * error message to the view on the Android main thread. onDestroy clears the held references after
 * the base cleanup.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.ComQueContract;
import com.dalsalor.buff.mvp.model.entity.ComQueResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ComQuePresenter extends BasePresenter<ComQueContract.ComQueModel, ComQueContract.ComQueView>{

    public ComQuePresenter(ComQueContract.ComQueModel model, ComQueContract.ComQueView view) {
        super(model, view);
    }


    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    public void loadComQue(){
        Map<String,Object> params = new HashMap<>();

        // The work is subscribed on Schedulers.b() and observed on the main thread, so both
        // consumers can touch the view directly.
        model.getComQue(addGetParams(params)).subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<ComQueResult>() {
                    @Override
                    public void accept(ComQueResult result) throws Exception {
                        // The result goes to the view with no code check.
                        view.showComQue(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.showError("网络异常");
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
