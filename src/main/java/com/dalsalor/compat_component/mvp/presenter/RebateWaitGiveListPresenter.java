/*
 * Loads one page of rebate records for the current user, filtered by a fixed status of 5, and
 * hands the answer to the view on the main thread. getRebateList fills the query map, the model's
 * getRebateList runs it on the io scheduler with up to two resends, and the success consumer picks
 * one view call from the result code and the page number. An answer or error that comes in after
 * mRootView is null is ignored.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.RebateWaitGiveListContractModel;
import app.contract.RebateWaitGiveListView;
import com.dalsalor.compat_component.mvp.model.entity.RebateListResult;
import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Description: 待赠送返利列表
 */
public class RebateWaitGiveListPresenter extends BasePresenter<RebateWaitGiveListContractModel, RebateWaitGiveListView> {

    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader httpHandler;
    com.jess.arms.integration.AppManager appManager;

    public RebateWaitGiveListPresenter(RebateWaitGiveListContractModel model, RebateWaitGiveListView view) {
        super(model, view);
    }

    public void getRebateList(final int pageNo) {
        // Fixed status filter for this list; the other rebate list presenters send 2 and 3.
        int status = 5;
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNo", pageNo);
        // Ten records per page, counted from pageNo as the caller gives it.
        map.put("pageSize", 10);
        map.put("appUserId", AppParamsUtils.getAppUserId());
        mModel.getRebateList((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<RebateListResult>() {
                    @Override
                    public void accept(RebateListResult result) throws Exception {
                        if(mRootView != null){
                            if(result.getCode() == 0){
                                // Page 2 onward goes to showRebateList, while page 1 or lower goes
                                // to showRebateMore; for example a code-0 answer for pageNo 2
                                // calls showRebateList.
                                if(pageNo > 1){
                                    mRootView.showRebateList(result);
                                }else{
                                    mRootView.showRebateMore(result);
                                }
                            }else if(result.getCode() == 1001){
                                // Code 1001 hides the loading indicator only, with no message.
                                mRootView.hideLoading();
                            }else {
                                // Every other code shows the message the server sent.
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mRootView != null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the four held references are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.httpHandler = null;
        this.application = null;
    }
}
