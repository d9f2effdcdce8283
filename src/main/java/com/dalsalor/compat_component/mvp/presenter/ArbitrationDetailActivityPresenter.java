package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.ArbitrationDetailContract;
import com.dalsalor.buff.mvp.model.entity.ArbitrationDetailResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for a single arbitration. It loads its detail and cancels it by arbitration number.
 */
public class ArbitrationDetailActivityPresenter extends BasePresenter<ArbitrationDetailContract.ArbitrationDetailContractModel,
        ArbitrationDetailContract.ArbitrationDetailView> {

    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    public ArbitrationDetailActivityPresenter(ArbitrationDetailContract.ArbitrationDetailContractModel model,
                                              ArbitrationDetailContract.ArbitrationDetailView rootView) {
        super(model, rootView);
    }

    /**
     * Both requests key on the "arbitrateno" parameter name, whatever the Java argument is called.
     */
    public void loadDetail(String arbitrationNo) {
        Map<String, Object> body = new HashMap<>();
        body.put("arbitrateno", arbitrationNo);
        model.request(addGetParams(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<ArbitrationDetailResult>() {
                    @Override
                    public void accept(ArbitrationDetailResult result) throws Exception {
                        // When the result is null nothing is shown and the view stays as it was.
                        if(result != null){
                            if(result.getCode() == 0){
                                view.showDetail(result);
                            }else if(result.getCode() == 1001){
                                view.onNotLogin();
                            }else {
                                view.showError(result.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(view != null){
                            view.showError("网络异常");
                        }
                    }
                });
    }

    /**
     * Cancel is sent as a JSON body. Any code other than 1001 reaches onCancelSuccess with the
     * full result.
     */
    public void cancelArbitration(String arbitrateNo) {
        Map<String, Object> body = new HashMap<>();
        body.put("arbitrateno", arbitrateNo);

        model.requestCancel(buildJsonBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if(result != null){
                            if(result.getCode() == 1001){
                                view.onNotLogin();
                            }else {
                                view.onCancelSuccess(result);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(view != null){
                            view.showError("网络异常");
                        }
                    }
                });
    }

    /**
     * Clears the held references after the base teardown.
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
