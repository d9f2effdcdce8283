/*
 * Loads one page of server-opening entries for a chosen day and hands them to the view.
 * loadOpenServers maps the TimeType to the numeric timeType the request carries, then adds paging,
 * an opening-type flag and the user id. The request runs on the io scheduler, delivers on the main
 * thread and is retried up to twice with no delay. handleOpenServers forwards a successful page
 * with the caller's flag b unchanged, and onOpenServersError reports failures.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.HomeTestOpenContract;
import com.dalsalor.buff.mvp.model.entity.ClassifyXjhuiListFragmentResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * 测试开服业务逻辑
 * ================================================
 */
public class HomeTestOpenFragmentPresenter extends BasePresenter<HomeTestOpenContract.HomeTestOpenFragmentModel, HomeTestOpenContract.HomeTestOpenFragmentView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public HomeTestOpenFragmentPresenter(HomeTestOpenContract.HomeTestOpenFragmentModel model, HomeTestOpenContract.HomeTestOpenFragmentView rootView) {
        super(model, rootView);
    }

    /**
     * Fragment选择 @TimeType
     */
    public enum TimeType {
        // 昨天，今天，明天
        yesterday, today, tomorrow
    }

    /**
     * @param page           页号
     * @param timeType       日期种类
     * @param openServerOnly 为 true 时 openServerType 传 2，否则传 1
     * @param b              原样传给页面
     */
    public void loadOpenServers(int page, TimeType timeType, boolean openServerOnly, final boolean b) {
        Map<String, Object> params = new HashMap<>();
        // The sent numbers do not follow declaration order (yesterday is 3, today 1, tomorrow 2),
        // so the mapping is spelled out instead of using ordinal(); a null timeType throws
        // NullPointerException at this switch.
        switch (timeType) {
            case yesterday:
                params.put("timeType", 3);
                break;
            case today:
                params.put("timeType", 1);
                break;
            case tomorrow:
                params.put("timeType", 2);
                break;
        }
        params.put("pageNo", page);
        // Page size is fixed at 10 per request, while the page argument is sent unchanged as
        // pageNo.
        params.put("pageSize", 10);
        params.put("openServerType", openServerOnly ? 2 : 1);
        params.put("userId", AppParamsUtils.getUserid());
        model.getOpenServers(addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(openServerResult -> handleOpenServers(b, openServerResult), e -> onOpenServersError(e));
    }

    /**
     * Only code 0 with a non-null page reaches the view; other codes and a null page produce no
     * callback at all.
     */
    private void handleOpenServers(boolean b, ClassifyXjhuiListFragmentResult openServerResult) throws Exception {
        int code = openServerResult.getCode();
        String msg = openServerResult.getMessage();
        if (code == 0) {
            if (openServerResult.getDataPage() != null)
                view.showOpenServers(openServerResult.getDataPage(), b);
        }

    }

    /**
     * Prints the cause and shows a fixed network message only while the view is attached.
     */
    private void onOpenServersError(Throwable e) throws Exception {
        e.printStackTrace();
        if (view != null) {
            view.showErrorMessage("网络异常");
        }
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
