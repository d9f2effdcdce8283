/*
 * Loads one page of rebate records for the current user, with status 0 and ten items per page,
 * retrying a failed request up to twice with no delay. Responses are routed by code: 0 hands the
 * list to the view, 1001 reports an invalid login, and any other code shows the server's message.
 * Each view call is skipped when mRootView is null.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.RebateAllListContractModel;
import app.contract.RebateView;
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

public class RebateAllListPresenter extends BasePresenter<RebateAllListContractModel, RebateView> {
    RxErrorHandler rxErrorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public RebateAllListPresenter(RebateAllListContractModel model, RebateView rootView) {
        super(model, rootView);
    }


    /**
     * pageNo is final because the anonymous consumer reads it to choose the view method.
     */
    public void getRebateList(final int pageNo) {
        int status = 0;
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("appUserId", AppParamsUtils.getAppUserId());
        // The raw HashMap cast requires addGetParams to return a HashMap instance. Otherwise a
        // ClassCastException is thrown before any request is made.
        mModel.getRebateList((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<RebateListResult>() {
                    @Override
                    public void accept(RebateListResult result) throws Exception {
                        handleRebateListResult(result);
                    }

                    public void handleRebateListResult(RebateListResult result) throws Exception {
                        if(mRootView != null) {
                            if (result.getCode() == 0) {
                                // Page 1, or any pageNo of 0 or below, goes to showMoreRebateList;
                                // pages 2 and up go to showRebateList. For example, pageNo 3 calls
                                // showRebateList.
                                if(pageNo > 1){
                                    mRootView.showRebateList(result);
                                }else {
                                    mRootView.showMoreRebateList(result);
                                }
                            } else if (result.getCode() == 1001) {
                                mRootView.onLoginInvalid();
                            } else {
                                mRootView.showMessage(result.getMessage());
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        handleRebateListError(e);
                    }

                    // Runs only after the retries fail. The view gets a fixed network-error
                    // message rather than the exception text.
                    public void handleRebateListError(Throwable e) throws Exception {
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
