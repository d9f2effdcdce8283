/*
 * Backs the earnings screen with two login-gated requests. getEarningsNum fetches the earnings
 * count through the model's completeTask, and getEarningsList fetches a page of earnings entries
 * through queryTaskList. Both return with no request and no view call when no user is logged in.
 * Both send their maps through the base presenter's addGetParams and run on an IO thread with two
 * immediate retries. Replies are routed on the main thread by response code, with 1001 going to
 * onLoginInvalid, and network failures in both end in showNoMore rather than an error message.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.EarningsView;
import app.contract.TaskApi;
import com.dalsalor.compat_component.mvp.model.entity.GetEarningsNumResult;
import com.dalsalor.compat_component.mvp.model.entity.GetEarningsResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyEarningsPresenter extends BasePresenter<TaskApi, EarningsView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public MyEarningsPresenter(TaskApi model, EarningsView rootView) {
        super(model, rootView);
    }

    /**
     * 加载收益数量
     */
    public void getEarningsNum() {
        // When logged out, the view gets no callback at all.
        if (!AppParamsUtils.isLogin()) {
            return;
        }
        Map<String, Object> itemMap = new HashMap<>();
        itemMap.put("appUserId", AppParamsUtils.getAppUserId());
        Map<String, Object> map = addGetParams(itemMap);
        // The raw HashMap cast matches the model's parameter type.
        mModel.completeTask((HashMap) map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetEarningsNumResult>() {
                    @Override
                    public void accept(GetEarningsNumResult o) throws Exception {
                        // Code 0 without data is treated as an error and shows the server message.
                        if (o.getCode() == 0) {
                            if (o.getData() != null) {
                                mRootView.showEarningsNum(o.getData());
                            } else {
                                mRootView.showError(o.getMessage());
                            }
                        } else if (o.getCode() == 1001) {
                            mRootView.onLoginInvalid();
                        } else {
                            mRootView.showError(o.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            // A failed count request shows the no-more state instead of an error
                            // text.
                            mRootView.showNoMore();
                        }
                    }
                });
    }

    public void getEarningsList(int pageIndex, final boolean refresh) {
        if (!AppParamsUtils.isLogin()) {
            return;
        }
        Map<String, Object> itemMap = new HashMap<>();
        // Page size is fixed at 10. refresh is not sent; it only travels to showEarningsList along
        // with the entries.
        itemMap.put("pageNo", pageIndex);
        itemMap.put("pageSize", 10);
        Map<String, Object> map = addGetParams(itemMap);
        mModel.queryTaskList((HashMap) map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetEarningsResult>() {
                    @Override
                    public void accept(GetEarningsResult o) throws Exception {
                        if (o.getCode() == 0) {
                            // Only a non-empty result list reaches showEarningsList; a null page,
                            // a null list or an empty list all call showNoMore. For example, code
                            // 0 with a page whose result list is empty calls showNoMore, not
                            // showEarningsList.
                            if (o.getDataPage() != null) {
                                if (o.getDataPage().getResult() != null && o.getDataPage().getResult().size() > 0) {
                                    mRootView.showEarningsList(o.getDataPage().getResult(), refresh);
                                } else {
                                    mRootView.showNoMore();
                                }
                            } else {
                                mRootView.showNoMore();
                            }
                        } else if (o.getCode() == 1001) {
                            // 1001 goes to onLoginInvalid, and any other non-zero code shows the
                            // server message.
                            mRootView.onLoginInvalid();
                        } else {
                            mRootView.showError(o.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Prints the stack trace, then ends the list with showNoMore while a view
                        // is attached.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showNoMore();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so a destroyed presenter keeps no injected object.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
