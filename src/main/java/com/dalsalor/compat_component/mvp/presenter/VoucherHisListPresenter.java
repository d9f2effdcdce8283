/*
 * Loads the history voucher list for the current app user and routes the reply to the view. Code 0
 * shows the history, and 1001 calls onLoginInvalid. Any other code, or a failed request, reports
 * an error message. The request runs on the IO thread, is retried twice more without delay on
 * failure, and is handled on the main thread; no subscription is kept.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.VoucherHistoryModel;
import app.contract.VoucherHistoryView;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.VoucherHisListResult;
import com.dalsalor.common.utils.AppParamsUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 历史代金券列表
 */
public class VoucherHisListPresenter extends BasePresenter<VoucherHistoryModel, VoucherHistoryView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    com.jess.arms.integration.AppManager cacheManager;

    public VoucherHisListPresenter(VoucherHistoryModel model, VoucherHistoryView view) {
        super(model, view);
    }

    /**
     * 加载历史代金券列表
     */
    public void getVoucherHisList() {
        Map<String, Object> map = new HashMap<>();
        // The current app user id is sent under the key appUserid and read from AppParamsUtils on
        // each call.
        map.put("appUserid", AppParamsUtils.getAppUserId());

        // The cast requires the map returned by addGetParams to be a HashMap at runtime. The map
        // is passed on as is, not copied.
        mModel.requestCouponList((HashMap) addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<VoucherHisListResult>() {
                    @Override
                    public void accept(VoucherHisListResult result) throws Exception {
                        // Server messages for codes other than 0 and 1001 use onRequestError, the
                        // same callback that network failures reach with a fixed text.
                        if (result.getCode() == 0) {
                            mRootView.showVoucherHistory(result);
                        } else if (result.getCode() == 1001) {
                            mRootView.onLoginInvalid();
                        } else {
                            mRootView.onRequestError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.onRequestError("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Releases the four framework references after the base teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.repositoryManager = null;
        this.application = null;
    }
}
