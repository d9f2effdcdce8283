/*
 * Loads pages of balance records and the current user's info. Both requests go out as GET
 * parameters on the io scheduler, and their results are handled on the main thread. Each request
 * is retried twice without delay, and code 1001 in either one calls onLoginInvalid. For the
 * records, any failure to get a non-empty list ends in updateEmptyState, and that includes a
 * transport error.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.BalanceRecordView;
import com.dalsalor.compat_component.mvp.model.entity.BalanceRecordResult;
import com.dalsalor.compat_component.mvp.model.entity.UserInfoResult;
import contract.BalanceRecordModel;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the balance record list and the current user's info.
 */
public class BalanceRecordPresenter extends BasePresenter<BalanceRecordModel,
        BalanceRecordView>{

    public BalanceRecordPresenter(BalanceRecordModel model,
                                  BalanceRecordView rootView) {
        // The model and view go to the base class, which provides them below as mModel and
        // mRootView.
        super(model, rootView);
    }

    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;

    /**
     * Loads 10 records per page. refresh is passed through unchanged, so the view decides whether
     * to replace or append.
     */
    public void getBalanceRecords(int pageNo,final boolean refresh) {
        Map<String, Object> body = new HashMap<>();
        // pageNo is sent unchanged, with no check for 0 or negative values, and pageSize is fixed
        // at 10.
        body.put("pageNo", pageNo);
        body.put("pageSize", 10);

        // The error consumer runs only after the third failed attempt, because RetryWithDelay(2,
        // 0) resubscribes twice with no wait.
        mModel.getBalanceRecords(addGetParams(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BalanceRecordResult>() {
                    @Override
                    public void accept(BalanceRecordResult result) throws Exception {
                        if(result.getCode() == 0) {
                            // With code 0, a missing page, a null list and an empty list all end
                            // in showEmpty.
                            if(result.getDataPage() != null){
                                // The null check comes before size(), so size() is never called on
                                // a null list. Example: a page holding 0 items shows the empty
                                // state, and one holding 3 items goes to showBalanceRecords.
                                if(result.getDataPage().getResult() == null || result.getDataPage().getResult().size() <= 0){
                                    mRootView.updateEmptyState();
                                }else {
                                    // refresh is the argument captured from the call, and it is
                                    // final so that the anonymous consumer can read it.
                                    mRootView.showBalanceRecords(result.getDataPage().getResult(), refresh);
                                }
                            }else {
                                mRootView.updateEmptyState();
                            }
                        }else if(result.getCode() == 1001){
                            mRootView.onLoginInvalid();
                        }else {
                            // Any code other than 0 and 1001 shows the server message and makes no
                            // empty-state call.
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport error also shows the empty state rather than an error
                        // message.
                        throwable.printStackTrace();
                        // This check skips the view call when no view is attached.
                        if (mRootView != null){
                            mRootView.updateEmptyState();
                        }
                    }
                });

    }

    /**
     * Fetches info for the user id supplied by AppParamsUtils.
     */
    public void loadUserInfo(){
        Map<String, Object> body = new HashMap<>();
        // The user id is read from AppParamsUtils each time the method runs, not taken from an
        // argument.
        body.put("appUserId", AppParamsUtils.getAppUserId());
        mModel.getUserInfo(addGetParams(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<UserInfoResult>() {
                    @Override
                    public void accept(UserInfoResult result) throws Exception {
                        // A code-0 response without data is dropped without any view call.
                        // Transport errors on this call are only logged.
                        if (result.getCode() == 0) {
                            if (result.getData() != null){
                                mRootView.showUserInfo(result);
                            }

                        }else if(result.getCode() == 1001){
                            mRootView.onLoginInvalid();
                        }
                        else {
                            // Only this branch and the 1001 branch reach the view when the code is
                            // non-zero.
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message is passed to LogUtils as it is, even when getMessage()
                        // returns null.
                        LogUtils.e("UserPresenter", throwable.getMessage());
                    }
                });
    }

    /**
     * Clears the held references after the base teardown.
     */
    @Override
    public void onDestroy() {
        // The base teardown runs before the four fields are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
