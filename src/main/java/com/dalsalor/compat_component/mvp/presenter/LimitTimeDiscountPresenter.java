package com.dalsalor.compat_component.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;

import com.dalsalor.buff.mvp.contract.LimitTimeDiscountContract;
import com.dalsalor.buff.mvp.model.entity.LimitTimeDiscountResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class LimitTimeDiscountPresenter extends BasePresenter<LimitTimeDiscountContract.LimitTimeDiscountModel, LimitTimeDiscountContract.LimitTimeDiscountView> {
    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    public LimitTimeDiscountPresenter(LimitTimeDiscountContract.LimitTimeDiscountModel model, LimitTimeDiscountContract.LimitTimeDiscountView view) {
        super(model, view);
    }

    /**
     * The lint suppression covers the Disposable that subscribe returns, which this method does
     * not keep.
     */
    @SuppressLint("CheckResult")
    public void loadLimitTimeDiscount(String activityId){
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        model.getLimitTimeDiscount(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(result -> handleResult(result),
                        e -> handleError(e));
    }

    /**
     * Only code 0 is shown. Any other code passes the server's message to showError.
     */
    private void handleResult(LimitTimeDiscountResult result) throws Exception {
        if (result.getCode() == 0)
            view.showLimitTimeDiscount(result);
        else
            view.showError(result.getMessage());
    }

    /**
     * Any failure that remains after the retries shows a fixed network-error message rather than
     * the exception text, and only while a view is attached.
     */
    private void handleError(Throwable e) throws Exception{
        if (view != null)
            view.showError("网络异常");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
