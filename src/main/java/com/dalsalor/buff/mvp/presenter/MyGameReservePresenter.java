/*
 * Requests one page of reserved games through g.getMyGameReserveList, sending pageNo and appUserId
 * through addGetParams. The result is handed to methods on h by its code. The call is subscribed
 * and observed on the a_2 schedulers, and RetryWithDelay(2, 0) resubscribes it up to twice before
 * the error consumer runs. Code 0 splits on pageNo: pages above 1 append and all others replace.
 * b() calls super.b() and then nulls the four fields.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.MyGameReserveContract.MyGameReserveModel;
import com.dalsalor.buff.mvp.contract.MyGameReserveContract.MyGameReserveView;
import com.dalsalor.buff.mvp.model.entity.MyGameReserveResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class MyGameReservePresenter extends BasePresenter<MyGameReserveModel, MyGameReserveView> {
    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    public MyGameReservePresenter(MyGameReserveModel model, MyGameReserveView rootView) {
        super(model, rootView);
    }

    /**
     * 加载预约游戏列表
     *
     * @param pageNo 当前页数
     */
    public void loadReserveList(final int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("appUserId", AppParamsUtils.getAppUserId());
        g.getMyGameReserveList(addGetParams(map))
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<MyGameReserveResult>() {
                    @Override
                    public void accept(MyGameReserveResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(MyGameReserveResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // pageNo 1, and also 0 or any negative value, goes to showReserveList.
                            // Page 2 and above go to loadMoreReserveList.
                            if (pageNo > 1){
                                h.loadMoreReserveList(result);
                            }else {
                                h.showReserveList(result);
                            }
                        } else if (result.getCode() == 1001) {
                            // Code 1001 calls needLogin instead of showing the server message.
                            h.needLogin();
                        }else {
                            h.showErrorMessage(result.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);

                    }

                    // The throwable's message goes only to the log under the tag getList. h
                    // receives an empty string through showErrorMessage.
                    public void handleError(Throwable throwable) throws Exception {
                        LogUtils.e("getList", throwable.getMessage());
                        if (h != null){
                            h.showErrorMessage("");
                        }
                    }
                });
    }

    @Override
    public void b() {
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
