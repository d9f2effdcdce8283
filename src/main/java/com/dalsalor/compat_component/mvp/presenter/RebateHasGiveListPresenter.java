/*
 * Loads one page of rebate records for the current user, with status 4 and ten items per page,
 * retrying a failed request up to twice with no delay. Code 0 hands the list to the view, 1001
 * only hides loading, and any other code shows the server's message. Each view call is skipped
 * when mRootView is null.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.RebateHasGiveListContractModel;
import app.contract.RebateListView;
import com.dalsalor.compat_component.mvp.model.entity.RebateListResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class RebateHasGiveListPresenter extends BasePresenter<RebateHasGiveListContractModel, RebateListView> {
    RxErrorHandler rxErrorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public RebateHasGiveListPresenter(RebateHasGiveListContractModel model, RebateListView rootView) {
        super(model, rootView);
    }


    /**
     * The query matches RebateAllListPresenter except that status is 4 here. pageNo stays final so
     * the consumer can read it.
     */
    public void getRebateList(final int pageNo) {
        int status = 4;
        Map<String, Object> params = new HashMap<>();

        params.put("status", status);
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("appUserId", AppParamsUtils.getAppUserId());

        // The raw HashMap cast requires addGetParams to return a HashMap instance, or it throws
        // before the request starts.
        mModel.getRebateList((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<RebateListResult>() {
                    @Override
                    public void accept(RebateListResult result) throws Exception {
                        handleHasGiveRebateResult(result);
                    }

                    public void handleHasGiveRebateResult(RebateListResult result) throws Exception {
                        if (mRootView != null){
                            if (result.getCode() == 0) {
                                // Page 1, or any pageNo of 0 or below, goes to showMoreRebateList;
                                // later pages go to showRebateList. For example, pageNo 2 calls
                                // showRebateList.
                                if(pageNo > 1){
                                    mRootView.showRebateList(result);
                                }else {
                                    mRootView.showMoreRebateList(result);
                                }
                            } else if (result.getCode() == 1001) {
                                // For code 1001 this presenter only hides the loading indicator.
                                // It shows no message and does not report a login failure.
                                mRootView.hideLoading();
                            } else {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        handleHasGiveRebateError(e);
                    }

                    // Reached only after both retries fail. The view gets a fixed network-error
                    // message.
                    public void handleHasGiveRebateError(Throwable e) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        // Releases the held references after the base cleanup has run.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
