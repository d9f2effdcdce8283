package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.ServiceContract;
import com.dalsalor.buff.mvp.model.entity.UserServiceResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter that loads service info for the current user. The request is keyed by the user id from
 * AppParamsUtils.
 */
public class ServicePresenter extends BasePresenter<ServiceContract.ServiceModelContract, ServiceContract.ServiceView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.a.c imageLoader;
    com.jess.arms.b.d appManager;

    public ServicePresenter(ServiceContract.ServiceModelContract model, ServiceContract.ServiceView view) {
        super(model, view);
    }

    public void loadUserService(){
        Map<String,Object> map=new HashMap<>();
        map.put("userid", AppParamsUtils.getUserid());
        model.getUserService(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult userServiceResult) throws Exception {
                        // Code 0 with null data still counts as a failure and shows the message.
                        // As a result, showUserService is never called with null.
                        if(userServiceResult.getCode()==0){
                            if(userServiceResult.getData()!=null){
                                rootView.showUserService(userServiceResult.getData());
                            }else{
                                rootView.showError(userServiceResult.getMsg());
                            }
                        }else if(userServiceResult.getCode()==1001){
                            rootView.showLoginRequired();
                        }else{
                            rootView.showError(userServiceResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Request failures are only logged, under the tag getPhone. The view gets no
                    // callback for them.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getPhone",throwable.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Fields are cleared after the base teardown, so nothing held here outlives the destroyed
        // screen.
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
