/*
 * Loads the current user's service list. The user id from AppParamsUtils goes into a GET parameter
 * map, the request runs on the IO scheduler with up to two immediate retries, and results are
 * observed on the main thread. Successful replies go to a ServiceListConsumer built around this
 * presenter, while errors are only logged, so the view is never shown an error message.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.UserServiceView;
import app.contract.WelfareModel;
import com.dalsalor.compat_component.mvp.model.entity.UserServiceResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class ServicePresenter extends BasePresenter<WelfareModel, UserServiceView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;

    public ServicePresenter(WelfareModel model, UserServiceView view) {
        super(model, view);
    }

    public void loadUserService(){
        Map<String,Object> map=new HashMap<>();
        map.put("userid", AppParamsUtils.getUserid());
        // The map returned by addGetParams is copied into a new HashMap before being handed to
        // requestWelfareList.
        mModel.requestWelfareList(new HashMap<>(addGetParams(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new ServiceListConsumer(this), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the throwable's message is logged, under the tag getPhone.
                        // getMessage can be null for some throwables, and no stack trace is kept.
                        LogUtils.e("getPhone",throwable.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Same teardown order as the other presenters: base cleanup first, then the held fields
        // are cleared.
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
