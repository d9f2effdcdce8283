package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.ActiveListContract;
import com.dalsalor.buff.mvp.model.entity.ActiveListResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the activity list of one collection. Only code 0 counts as success, and there is
 * no not-logged-in branch here.
 */
public class ActiveListPresenter extends BasePresenter<ActiveListContract.ActiveListContractModel, ActiveListContract.ActiveListView> {
    public ActiveListPresenter(ActiveListContract.ActiveListContractModel model, ActiveListContract.ActiveListView rootView) {
        super(model, rootView);
    }
    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    public void loadActiveList(int collectionId) {
        Map<String, Object> body = new HashMap<>();
        body.put("collectionId", collectionId);
        // The collection id goes out as a GET parameter. A failing call is retried twice without
        // delay before the network message is shown.
        model.request(addGetParams(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<ActiveListResult>() {
                    @Override
                    public void accept(ActiveListResult result) throws Exception {
                        if (result.getCode() == 0) {
                            view.showList(result);
                        } else {
                            view.showError(result.getMessage());
                        }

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

    /**
     * Clears the held references once the base class has finished its own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
