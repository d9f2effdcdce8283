/*
 * Loads one page of the list from getYYServers and passes it to the view along with the caller's
 * flag b. The request carries only pageNo and a fixed pageSize of 10, runs on the io scheduler,
 * delivers on the main thread and is retried up to twice with no delay. Non-zero codes and null
 * pages are ignored, while transport errors print a stack trace and show a fixed network message.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.HomeYYContract;
import com.dalsalor.buff.mvp.model.entity.ClassifyXjhuiListFragmentResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class HomeYYFragmentPresenter extends BasePresenter<HomeYYContract.HomeYYFragmentModel,HomeYYContract.HomeYYFragmentView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public HomeYYFragmentPresenter(HomeYYContract.HomeYYFragmentModel model, HomeYYContract.HomeYYFragmentView rootView) {
        super(model, rootView);
    }

    /**
     * 分页请求列表数据
     *
     * @param page
     * @param b
     */
    public void loadYYServers(int page, final boolean b) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", page);
        params.put("pageSize", 10);

        model.getYYServers(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(openServerResult -> handleYYServers(b, openServerResult), e -> onYYServersError(e));
    }

    /**
     * 处理返回的列表数据
     * @param b
     * @param openServerResult
     * @throws Exception
     */
    private void handleYYServers(boolean b, ClassifyXjhuiListFragmentResult openServerResult) throws Exception {
        // Success needs both code 0 and a non-null page; otherwise nothing reaches the view.
        if (openServerResult.getCode() == 0) {
            if (openServerResult.getDataPage() != null)
                view.showYYServers(openServerResult.getDataPage(), b);
        }
    }

    /**
     * 请求列表数据出错
     * @param e
     * @throws Exception
     */
    private void onYYServersError(Throwable e) throws Exception {
        e.printStackTrace();
        // The null check keeps an error that arrives after the view has gone from calling into it.
        if (view != null)
            view.showErrorMessage("网络异常");
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the four fields are nulled.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
