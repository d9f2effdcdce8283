/*
 * Loads one common-problem entry for a view: loadCommonProblem puts the id into a parameter map,
 * passes it through addGetParams to the model's commonProblem request, and handles the response on
 * the main thread. A response code of 0 sends the data to showProblemDetail; any other code, or a
 * request that still fails after its retries, sends a message to showProblemError. onDestroy
 * clears four held references after the superclass teardown.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.CommonProblemView;
import app.contract.WebQueContractModel;
import com.dalsalor.compat_component.mvp.model.entity.CommonProblemResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class WebQuePresenter extends BasePresenter<WebQueContractModel, CommonProblemView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public WebQuePresenter(WebQueContractModel model, CommonProblemView rootView) {
        super(model, rootView);
    }

    /**
     * 获取常见问题数据
     */
    public void loadCommonProblem(int id) {
        Map<String,Object> params=new HashMap<>();
        params.put("id",id);
        Observable<CommonProblemResult> commonProblemResultObservable = mModel.commonProblem((HashMap) addGetParams(params));
        commonProblemResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CommonProblemResult>() {
                    @Override
                    public void accept(CommonProblemResult commonProblemResult) throws Exception {
                        // Only code 0 counts as success; for example a code of 1 shows the
                        // server's message instead of the detail.
                        if (commonProblemResult.getCode() == 0) {
                            mRootView.showProblemDetail(commonProblemResult.getData());
                        } else {
                            mRootView.showProblemError(commonProblemResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A null view is skipped, so no error is shown once the view is gone.
                        if (mRootView!=null){
                            mRootView.showProblemError("\u7f51\u7edc\u5f02\u5e38");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }
}
