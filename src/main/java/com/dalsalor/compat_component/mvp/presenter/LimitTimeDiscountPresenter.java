/*
 * Loads one limited-time discount activity by its activityId and passes the outcome to the view.
 * loadLimitTimeDiscount builds the query and runs it on the io scheduler with up to two retries.
 * On the main thread, handleResult gets the reply or handleError gets the failure, and onDestroy
 * drops the references the presenter holds.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;

import app.contract.LimitTimeDiscountModel;
import app.contract.LimitTimeDiscountView;
import com.dalsalor.compat_component.mvp.model.entity.LimitTimeDiscountResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class LimitTimeDiscountPresenter extends BasePresenter<LimitTimeDiscountModel, LimitTimeDiscountView> {
    RxErrorHandler errorHandler;
    AppManager appManager;
    ImageLoader imageLoader;
    Application application;

    public LimitTimeDiscountPresenter(LimitTimeDiscountModel model, LimitTimeDiscountView view) {
        super(model, view);
    }

    @SuppressLint("CheckResult")
    public void loadLimitTimeDiscount(String activityId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        addGetParams(map);
        mModel.getLimitTimeDiscount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(result -> handleResult((LimitTimeDiscountResult) result),
                        e -> handleError((Throwable) e));
    }

    /**
     * Code 0 shows the discount; any other code surfaces the server's message through showMessage.
     */
    private void handleResult(LimitTimeDiscountResult result) throws Exception {
        if (result.getCode() == 0)
            mRootView.showLimitTimeDiscount(result);
        else
            mRootView.showMessage(result.getMessage());
    }

    /**
     * A failure shows a fixed text rather than the exception's message, and only while mRootView
     * is non-null.
     */
    private void handleError(Throwable e) throws Exception{
        if (mRootView != null)
            mRootView.showMessage("网络异常");
    }

    /**
     * Runs the base teardown first, then nulls the four fields this class declares.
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
