/*
 * Submits a name and an ID-card number for an identity check and reports the outcome to the view.
 * The request goes through the model's queryServiceList with the parameters merged by
 * addGetParams, and the returned stream is cast to Observable<BaseResult>. Code 0 calls
 * showVerifyResult, 1001 calls onVerifyFinished, and any other code passes its message to
 * showVerifyError. A thrown error shows a fixed network message if a view is still attached.
 * onDestroy nulls the four framework fields after the base cleanup.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.ServiceModel;
import app.contract.VerifyResultView;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class VerifiedPresenter extends BasePresenter<ServiceModel, VerifyResultView>{
    RxErrorHandler rxErrorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;
    public VerifiedPresenter(ServiceModel model, VerifyResultView rootView) {
        super(model, rootView);
    }
    //身份验证

    public void verifyIdentity(String name,String id){
        // The arguments are sent as "name" and "idcard". The model's return value is cast to
        // Observable<BaseResult>, so it must emit BaseResult objects or the cast fails inside the
        // consumer.
        Map<String,Object> map = new HashMap<>();
        map.put("name",name);
        map.put("idcard",id);
        ((io.reactivex.Observable<BaseResult>) mModel.queryServiceList(new HashMap<>(addGetParams(map))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if(result.getCode()==0){
                            mRootView.showVerifyResult(result);
                        }else if(result.getCode()==1001){
                            // Code 1001 goes to onVerifyFinished rather than to an error display.
                            mRootView.onVerifyFinished();
                        }else {
                            mRootView.showVerifyError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if(mRootView!=null) {
                            mRootView.showVerifyError("网络异常");
                        }
                    }
                });
    }
    @Override
    public void onDestroy() {
        // The base cleanup runs before the fields are cleared.
        super.onDestroy();
        rxErrorHandler=null;
        appManager=null;
        imageLoader=null;
        application=null;
    }
}
