/*
 * Loads pages of month card details for the current user, using the token from the stored user
 * data. loadMonthCardDetails builds a string-valued page map and stops early when the token is
 * empty. Otherwise it requests on an IO thread and hands each reply, on the main thread, to
 * handleDetailResult or handleError. The page number chooses between the summary and detail
 * callbacks.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import app.contract.MonthCardDetailView;
import com.dalsalor.compat_component.mvp.model.MonthCardDetailsModel;
import com.dalsalor.compat_component.mvp.model.entity.MonthCardDetailResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Sends its own query map instead of using the common-parameter helpers.
 */
public class MonthCardDetailsPresenter extends BasePresenter<MonthCardDetailsModel, MonthCardDetailView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public MonthCardDetailsPresenter(MonthCardDetailsModel model, MonthCardDetailView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy so the presenter keeps no injected references.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * 加载数据
     *
     * @param pageIndex 页码
     */
    @SuppressLint("CheckResult")
    public void loadMonthCardDetails(int pageIndex) {

        // Values are strings because the model takes a HashMap<String, String>, and the page size
        // comes from Constant.PAGE_SIZE.
        HashMap<String, String> bufferCardMap = new HashMap<>();
        bufferCardMap.put("pageNo", String.valueOf(pageIndex));
        bufferCardMap.put("pageSize", String.valueOf(Constant.PAGE_SIZE));

        // requireNonNull throws NullPointerException on the caller's thread when no user data is
        // stored, before any request is made.
        String token = Objects.requireNonNull(AppParamsUtils.getUserData()).getToken();
        // An empty or null token reports an error to the view and returns without calling the
        // model.
        if (TextUtils.isEmpty(token)) {
            mRootView.showMonthCardError("token为空");
            return;
        }
        ((Observable<MonthCardDetailResult>) mModel.requestMonthCardDetail(token, bufferCardMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(monthCardDetailResult -> handleDetailResult(pageIndex, monthCardDetailResult),
                        throwable -> handleError(throwable));
    }


    /**
     * Code 0 with a page above 1 goes to showMonthCardDetail, and otherwise to
     * showMonthCardSummary. Code 1 shows a fixed failure message, and any other code reaches no
     * view method.
     */
    private void handleDetailResult(int mPageIndex, MonthCardDetailResult result) throws Exception {
        int code = result.getCode();
        if (code == 0) {
            if (mPageIndex > 1) {
                mRootView.showMonthCardDetail(result);
            } else {
                mRootView.showMonthCardSummary(result);
            }
        } else if (code == 1) {
            mRootView.showMonthCardError("获取数据失败");
        }
    }

    /**
     * Reached after the two immediate retries are used up, and shows a fixed network message only
     * while a view is attached.
     */
    private void handleError(Throwable throwable) throws Exception {
        if (mRootView != null) {
            mRootView.showMonthCardError("网络异常");
        }
    }
}
