/*
 * Loads the paged withdrawal history and the user info for the record screen. Each request gets up
 * to two immediate retries and is delivered on the main thread, and no subscription is stored. The
 * refresh flag from loadDrawingsRecords is carried unchanged to the view with the records. Empty
 * loads and failed loads both end in showEmpty.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.DrawingsRecordContract;
import com.dalsalor.buff.mvp.model.entity.DrawingsRecordResult;
import com.dalsalor.buff.mvp.model.entity.UserInfoResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class DrawingsRecordPresenter extends BasePresenter<DrawingsRecordContract.Model,DrawingsRecordContract.View> {
    RxErrorHandler errorHandler;

    AppManager appManager;

    ImageLoader imageLoader;

    Application application;

    public DrawingsRecordPresenter(DrawingsRecordContract.Model model, DrawingsRecordContract.View rootView) {
        super(model, rootView);
    }

    public void loadDrawingsRecords(int pageNum, boolean refresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNum);
        // pageSize is fixed at 10, so pageNum 3 asks for page 3 of ten-record pages. appUserId is
        // sent only when the user is logged in.
        map.put("pageSize", 10);
        if (AppParamsUtils.isLogin()) {
            map.put("appUserId", AppParamsUtils.getAppUserId());
        }
        // refresh is captured by the lambda, so handleResult passes the same flag on to
        // showDrawingsRecords.
        mModel.getDrawingsRecords(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(drawingsRecordResult -> handleResult(drawingsRecordResult, refresh), throwable -> handleError(throwable));
    }

    private void handleError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // A failed load shows the empty state rather than a message, after printing the stack
        // trace.
        if (mRootView != null) {
            mRootView.showEmpty();
        }
    }

    private void handleResult(DrawingsRecordResult drawingsRecordResult, boolean refresh) throws Exception {
        if (drawingsRecordResult.getCode() == 0) {
            // A null page, a null list and an empty list all end in showEmpty; only a list with at
            // least one record is shown.
            if (drawingsRecordResult.getDataPage() != null) {
                if (drawingsRecordResult.getDataPage().getResult() != null && drawingsRecordResult.getDataPage().getResult().size() > 0) {
                    mRootView.showDrawingsRecords(drawingsRecordResult.getDataPage().getResult(), refresh);
                } else {
                    mRootView.showEmpty();
                }
            } else {
                mRootView.showEmpty();
            }
        } else if (drawingsRecordResult.getCode() == 1001) {
            mRootView.showLoginExpired();
        }else {
            // Non-zero codes other than 1001 show the server message and leave the list as it was.
            mRootView.showMessage(drawingsRecordResult.getMessage());
        }
    }

    /**
     * Failures are logged under the tag UserPresenter and show a fixed network message if the view
     * still exists.
     */
    public void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        mModel.getUserInfo(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(userInfoResult -> handleUserInfo(userInfoResult), throwable -> handleUserInfoError(throwable));
    }

    private void handleUserInfoError(Throwable throwable) throws Exception {
        LogUtils.e("UserPresenter", throwable.getMessage());
        if (mRootView != null) {
            mRootView.showMessage("网络异常");
        }
    }

    private void handleUserInfo(UserInfoResult userInfoResult) throws Exception {
        // Code 0 with null data gives no callback, 1001 asks for login, and other codes show the
        // server message.
        if (userInfoResult.getCode() == 0) {
            if (userInfoResult.getData() != null) {
                mRootView.showUserInfo(userInfoResult);
            }
        } else if (userInfoResult.getCode() == 1001) {
            mRootView.showLoginExpired();
        } else {
            mRootView.showMessage(userInfoResult.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the four fields are cleared. No request is cancelled here,
        // since none is stored.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
