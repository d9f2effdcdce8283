/*
 * Loads pages of month card validity periods for the current user, using the stored token.
 * getValidPeriodList builds a string-valued page map and returns early with an error when the
 * token is empty. Otherwise it requests through the model on an IO thread and passes each reply,
 * on the main thread, to handleValidPeriodResult or handleError.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import app.contract.MonthCardRenewView;
import com.dalsalor.compat_component.mvp.model.MonthCardValidPeriodModel;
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

public class MonthCardValidPeriodPresenter extends BasePresenter<MonthCardValidPeriodModel, MonthCardRenewView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;
    @Inject
    Application application;

    @Inject
    public MonthCardValidPeriodPresenter(MonthCardValidPeriodModel model, MonthCardRenewView rootView) {
        super(model, rootView);
    }

    /**
     * SuppressLint hides the lint warning about the Disposable returned by subscribe going unused.
     */
    @SuppressLint("CheckResult")
    public void getValidPeriodList(final int pageIndex) {
        // Values are strings because the model takes a HashMap<String, String>, and the page size
        // is Constant.PAGE_SIZE.
        HashMap<String, String> bufferCardMap = new HashMap<>();
        bufferCardMap.put("pageNo", String.valueOf(pageIndex));
        bufferCardMap.put("pageSize", String.valueOf(Constant.PAGE_SIZE));

        // NullPointerException is thrown here, before any request, if no user data is stored. An
        // empty token stops with showRenewError instead.
        String token = Objects.requireNonNull(AppParamsUtils.getUserData()).getToken();
        if (TextUtils.isEmpty(token)) {
            mRootView.showRenewError("token为空");
            return;
        }
        ((Observable<MonthCardDetailResult>) mModel.requestMonthCardValidPeriod(token, bufferCardMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(monthCardDetailResult -> handleValidPeriodResult(pageIndex, monthCardDetailResult),
                        throwable -> handleError(throwable));
    }

    /**
     * For code 0, pageIndex 1 or lower calls showRenewSummary, and pageIndex 2 or more calls
     * showRenewDetail. Code 1 shows a fixed failure text, and other codes reach no view method.
     */
    private void handleValidPeriodResult(int pageIndex, MonthCardDetailResult result) throws Exception {
        int code = result.getCode();
        if (code == 0) {
            if (pageIndex > 1) {
                mRootView.showRenewDetail(result);
            } else {
                mRootView.showRenewSummary(result);
            }
        } else if (code == 1) {
            mRootView.showRenewError("获取数据失败");
        }
    }

    private void handleError(Throwable throwable) throws Exception {
        // Prints the stack trace, then shows a fixed network message if a view is attached.
        throwable.printStackTrace();
        if (mRootView != null) {
            mRootView.showRenewError("网络异常");
        }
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
}
