/*
 * Loads a bank card list and unbinds a card by id, forwarding the results to the view. Both
 * requests go through addGetParams and run on the io scheduler with up to two immediate retries.
 * Their replies are handled on the Android main thread by private handlers that split on result
 * code 0. Listing failures reach the view through showMessage. Unbind failures, whether a nonzero
 * code or a transport error, reach it through showBindFailed.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.BindBankView;
import com.dalsalor.compat_component.mvp.model.BankListModel;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BindBankListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class BankListPresenter extends BasePresenter<BankListModel, BindBankView> {


    public BankListPresenter(BankListModel model, BindBankView rootView) {
        super(model, rootView);
    }
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;
    //请求银行卡列表
    public void getBankList() {
        // The map stays empty, so the request carries only what addGetParams adds to it.
        Map<String,Object> map=new HashMap<>();

        mModel.requestBankList(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(beanApp-> handleBankList(beanApp)
                ,e -> handleLoadError(e));
    }

    private void handleBankList(BindBankListBean beanApp) throws Exception {
        if (beanApp.getCode()==0){
            // Only the data list is passed on, not the whole bean.
            mRootView.showBankList(beanApp.getDataList());
        }else {
            mRootView.showMessage(beanApp.getMessage());
        }
    }

    /**
     * Load errors are printed and shown to the view as a message.
     */
    private void handleLoadError(Throwable e) throws Exception {
        e.printStackTrace();
        if (mRootView != null) {
            // Falls back to toString when the throwable has no message, so the view never receives
            // a null text.
            mRootView.showMessage(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }
    //根据银行卡id解绑银行卡
    public void unbindBank(String bankCardId,String payPwd){
        // The card id and the payment password are sent through addGetParams under the keys
        // bankCardId and payPassword.
        Map<String,Object> map=new HashMap<>();
        map.put("bankCardId",bankCardId);
        map.put("payPassword",payPwd);

        mModel.requestUnbind(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(result -> handleUnbindResult(result)
                ,e -> handleUnbindError(e));
    }

    private void handleUnbindResult(BaseResult result) throws Exception {
        if (result.getCode()==0){
            // Code 0 calls onBindSuccess, and any other code passes the server message to
            // showBindFailed.
            mRootView.onBindSuccess();
        }else {
            mRootView.showBindFailed(result.getMessage());
        }

    }

    /**
     * Unbind transport errors are printed and reported to the view through showBindFailed.
     */
    private void handleUnbindError(Throwable e) throws Exception {
        e.printStackTrace();
        if (mRootView != null) {
            mRootView.showBindFailed(e.getMessage() != null ? e.getMessage() : e.toString());
        }
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown, then drops the four framework references.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
