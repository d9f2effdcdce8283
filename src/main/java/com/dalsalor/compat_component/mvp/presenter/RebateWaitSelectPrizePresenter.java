/*
 * Loads one page of rebate records for the current user, filtered by a fixed status of 2, and
 * passes the answer to the view on the main thread. The query map goes through addGetParams, the
 * model's getRebateList runs it on the io scheduler with up to two resends, and the result code
 * picks the view call. Answers and errors are dropped once mRootView is null, so a late response
 * after the view detaches calls nothing.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.RebateWaitSelectPrizeContractModel;
import app.contract.RebateRecordView;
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
 * Description: 待选择奖品返利列表
 */
public class RebateWaitSelectPrizePresenter extends BasePresenter<RebateWaitSelectPrizeContractModel, RebateRecordView> {

    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader httpHandler;
    com.jess.arms.integration.AppManager appManager;

    public RebateWaitSelectPrizePresenter(RebateWaitSelectPrizeContractModel model, RebateRecordView view) {
        super(model, view);
    }

    public void getRebateList(final int pageNo) {
        // Fixed status filter for this list; the sibling rebate presenters use 3 and 5.
        int status = 2;
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNo", pageNo);
        // Ten records per page, with pageNo sent as received, so page 1 asks for the first ten.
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
                                // Page 2 onward goes to showRebateRecords, while page 1 or lower
                                // goes to showRebateRecordsMore; for example pageNo 1 with code 0
                                // calls showRebateRecordsMore.
                                if(pageNo > 1){
                                    mRootView.showRebateRecords(result);
                                }else{
                                    mRootView.showRebateRecordsMore(result);
                                }
                            }else if(result.getCode() == 1001){
                                // Code 1001 hides the loading indicator and nothing else.
                                mRootView.hideLoading();
                            }else {
                                // Any other code shows the server's message text.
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
        // The base teardown runs before the four references are nulled.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.httpHandler = null;
        this.application = null;
    }
}
