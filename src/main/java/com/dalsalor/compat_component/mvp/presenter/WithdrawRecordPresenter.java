/*
 * Loads withdrawal records page by page: the page number is state kept in the presenter, changed
 * only by nextPage and resetPage, and read by requestRecords when it builds its JSON body with a
 * fixed page size of 10. A response with code 0 goes to showWithdrawRecord, another code shows its
 * message, and a failed request shows a fixed message. Callers must move the page before
 * requesting: resetPage then requestRecords fetches page 1, nextPage then requestRecords fetches
 * page 2.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;

import app.contract.WithdrawRecordModel;
import app.contract.WithdrawRecordContractView;
import com.dalsalor.compat_component.mvp.model.entity.WithdrawRecordResult;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class WithdrawRecordPresenter extends BasePresenter<WithdrawRecordModel, WithdrawRecordContractView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;
    /**
     * Starts at 1 and is never changed by a response, so a failed request leaves it on the page
     * that was asked for.
     */
    private int pageNo=1;

    public WithdrawRecordPresenter(WithdrawRecordModel model, WithdrawRecordContractView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void nextPage(){
        pageNo++;
    }
    public void resetPage(){
        pageNo=1;
    }

    /**
     * 加载提现记录
     */
    @SuppressLint("CheckResult")
    public void requestRecords() {
        HashMap<String,Object>params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        WithdrawRecordPresenter presenter=this;
        mModel.getWithdrawRecord(buildJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(
                        result -> presenter.handleRecords(result),
                        e -> presenter.handleRecordsError(e)
                );


    }
    private void handleRecords(WithdrawRecordResult result) throws Exception {
        if (result==null){
            return;
        }
        if (result.getCode()==0){
            mRootView.showWithdrawRecord(result);
        }else{
            mRootView.showMessage(result.getMessage());
        }
    }

    private void handleRecordsError(Throwable e) throws Exception {
        mRootView.showMessage("\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u68c0\u6d4b\u7f51\u7edc\u662f\u5426\u53ef\u7528");
    }
}
