package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.VoucherHisListContract.VoucherHisListModelContract;
import com.dalsalor.buff.mvp.contract.VoucherHisListContract.VoucherHisListView;
import com.dalsalor.buff.mvp.model.entity.VoucherHisListResult;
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
public class VoucherHisListPresenter extends BasePresenter<VoucherHisListModelContract, VoucherHisListView> {
    /**
     * Presenter for the voucher history list.
     */
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.a.c repositoryManager;
    com.jess.arms.b.d cacheManager;

    public VoucherHisListPresenter(VoucherHisListModelContract model, VoucherHisListView view) {
        super(model, view);
    }

    /**
     * 加载历史代金券列表
     */
    public void loadVoucherHistory() {
        Map<String, Object> map = new HashMap<>();
        // The history is scoped to the app user id read when the call is made.
        map.put("appUserid", AppParamsUtils.getAppUserId());

        // This retries a stream error up to 2 more times with no delay, giving at most 3 attempts.
        // Result codes are not retried.
        mModel.getVoucherHistory(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<VoucherHisListResult>() {
                    @Override
                    public void accept(VoucherHisListResult result) throws Exception {
                        // Code 0 loads the list and 1001 goes to onLoginExpired. Other codes show
                        // the server message.
                        if (result.getCode() == 0) {
                            mView.onVoucherHistoryLoaded(result);
                        } else if (result.getCode() == 1001) {
                            mView.onLoginExpired();
                        } else {
                            mView.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showError("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after super.onDestroy so that no injected reference outlives the
        // screen.
        this.errorHandler = null;
        this.cacheManager = null;
        this.repositoryManager = null;
        this.application = null;
    }
}
