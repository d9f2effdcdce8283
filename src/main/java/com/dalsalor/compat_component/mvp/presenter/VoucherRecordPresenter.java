/*
 * Loads voucher transaction records one page at a time, ten per page, and tells the view whether
 * to replace or extend its list. The callback captures the requested page number to choose between
 * the two view methods. The request runs on the IO thread with two retries and no delay, and the
 * reply is handled on the main thread. Code 1001 goes to onLoginInvalid; other non-zero codes and
 * failures go to onRequestError.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.VoucherRecordContractModel;
import app.contract.VoucherRecordView;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.VoucherRecordListResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 代金券流水Presenter
 */
public class VoucherRecordPresenter extends BasePresenter<VoucherRecordContractModel, VoucherRecordView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    com.jess.arms.integration.AppManager cacheManager;

    public VoucherRecordPresenter(VoucherRecordContractModel model, VoucherRecordView view) {
        super(model, view);
    }

    /**
     * 加载代金券流水记录
     *
     * @param pageNo 页码，大于1时为加载更多
     */
    public void getVoucherRecordList(final int pageNo) {
        Map<String, Object> map = new HashMap<>();
        // pageNo is sent as given, and pageSize is fixed at 10. The presenter keeps no page state,
        // so callers must track which page comes next.
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);

        // The cast requires addGetParams to return a HashMap at runtime.
        mModel.getCouponRecordList((HashMap) addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) //回调在主线程
                .retryWhen(new RetryWithDelay(2, 0)) //请求失败重试
                .subscribe(new Consumer<VoucherRecordListResult>() {
                    @Override
                    public void accept(VoucherRecordListResult result) throws Exception {
                        if (result.getCode() == 1001) {
                            mRootView.onLoginInvalid();
                        } else if (result.getCode() == 0){
                            // Any pageNo above 1 appends: getVoucherRecordList(2) ends in
                            // showMoreVoucherRecords, while 1, 0 or a negative value ends in
                            // showVoucherRecords.
                            if (pageNo > 1) {
                                mRootView.showMoreVoucherRecords(result);
                            } else {
                                mRootView.showVoucherRecords(result);
                            }
                        }else {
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
        // Releases the framework references after the base teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.repositoryManager = null;
        this.application = null;
    }
}
