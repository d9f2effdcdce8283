/*
 * Fetches a user count and a paged user list through mModel and reports them to mRootView. Both
 * methods return at once when AppParamsUtils.isLogin() is false, so a logged-out caller gets no
 * callback at all. Requests run on Schedulers.io(), deliver on the Android main thread, and are
 * resubscribed up to twice by RetryWithDelay(2, 0). In both flows, code 1001 goes to
 * onLoginInvalid and a network error ends in showNoMore. onDestroy calls super.onDestroy() before
 * nulling the four fields.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.GetUserView;
import app.contract.UserAmountApi;
import com.dalsalor.compat_component.mvp.model.entity.GetUserNumResult;
import com.dalsalor.compat_component.mvp.model.entity.GetUserResult;
import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyUserPresenter extends BasePresenter<UserAmountApi, GetUserView> {
    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;

    public MyUserPresenter(UserAmountApi model, GetUserView rootView) {
        super(model, rootView);
    }

    /**
     * 加载用户数量
     */
    public void loadUserNum() {
        //是否登录
        if (!AppParamsUtils.isLogin()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        // The map holds only appUserId, passed through addGetParams before extenduseramount is
        // called.
        mModel.extenduseramount(addGetParams(map))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetUserNumResult>() {
                    @Override
                    public void accept(GetUserNumResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(GetUserNumResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // A code 0 result with null data is reported through showError with
                            // the server message, and showUserNum is not called.
                            if (result.getData() != null) {
                                mRootView.showUserNum(result.getData());
                            } else {
                                mRootView.showError(result.getMessage());
                            }
                        } else if (result.getCode() == 1001) {
                            mRootView.onLoginInvalid();
                        } else {
                            mRootView.showError(result.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);

                    }

                    // A failed count request prints its stack trace and then calls showNoMore, the
                    // same callback the list uses for an empty page.
                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showNoMore();
                        }
                    }
                });
    }

    /**
     * 加载用户列表
     *
     * @param pageNo 当前页数
     */
    public void getUserList(final int pageNo, final boolean refresh) {
        //是否登录
        if (!AppParamsUtils.isLogin()) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        // The page size is fixed at 10, so callers choose only which page they want.
        map.put("pageSize", 10);
        map.put("appUserId", AppParamsUtils.getAppUserId());
        mModel.queryUserAmount((HashMap) addGetParams(map))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetUserResult>() {
                    @Override
                    public void accept(GetUserResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(GetUserResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // showUserList runs only when getDataPage() and its getResult() are
                            // both non-null and the list holds at least one item. A null page, a
                            // null list or a list of 0 items all end in showNoMore.
                            if (result.getDataPage() != null) {
                                if (result.getDataPage().getResult() != null
                                        && result.getDataPage().getResult().size() > 0) {
                                    // refresh is passed through unchanged. Whether to replace or
                                    // append is left to showUserList.
                                    mRootView.showUserList(result.getDataPage().getResult(), refresh);
                                } else {
                                    mRootView.showNoMore();
                                }
                            } else {
                                mRootView.showNoMore();
                            }
                        } else if (result.getCode() == 1001) {
                            mRootView.onLoginInvalid();
                        } else {
                            mRootView.showError(result.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);

                    }

                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // A failure after the retries prints the stack trace and, while mRootView
                        // is set, calls showNoMore rather than showError.
                        if (mRootView != null) {
                            mRootView.showNoMore();
                        }
                    }
                });
    }

    /**
     * Calls super.onDestroy() first, then nulls the four references.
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
