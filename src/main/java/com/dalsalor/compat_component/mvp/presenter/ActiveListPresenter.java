/*
 * Loads the activity list for one collection id and hands it to the view. The id goes through
 * addGetParams to the model's request call, which runs on the io scheduler, is observed on the
 * Android main thread and resubscribes up to twice without delay on error. Code 0 passes the whole
 * result to showActiveList, and any other code shows the server message.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.ActiveListContractModel;
import app.contract.ActiveListView;
import com.dalsalor.compat_component.mvp.model.entity.ActiveListResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ActiveListPresenter extends BasePresenter<ActiveListContractModel, ActiveListView> {
    public ActiveListPresenter(ActiveListContractModel model, ActiveListView rootView) {
        super(model, rootView);
    }
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public void getActiveList(int collectionId) {
        Map<String, Object> body = new HashMap<>();
        body.put("collectionId", collectionId);
        mModel.request(addGetParams(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<ActiveListResult>() {
                    @Override
                    public void accept(ActiveListResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showActiveList(result);
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    // This error path prints nothing. It only shows a fixed text, and only when
                    // the view is still set.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Clears the framework references after the base class has done its own teardown.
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
