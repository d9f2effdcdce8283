package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.PropTradeListWaitReceiveContract;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.buff.mvp.model.entity.PropTradeListResult;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the wait-receive trade list. It follows the same threading and retry rules as the
 * other list presenters: io scheduler for the request, main thread for the view.
 */
public class PropTradeListWaitReceivePresenter extends BasePresenter<PropTradeListWaitReceiveContract.Model, PropTradeListWaitReceiveContract.View> {

    RxErrorHandler rxErrorHandler;
    Application application;

    com.jess.arms.http.a.c requestCache;
    com.jess.arms.b.d fileManager;

    public PropTradeListWaitReceivePresenter(PropTradeListWaitReceiveContract.Model model, PropTradeListWaitReceiveContract.View rootView) {
        super(model, rootView);
    }

    /**
     * A pageNo of 1 or below replaces the list and later pages append. A null result is dropped
     * without a callback.
     */
    public void loadTradeList(final int pageNo, int pageSize, int status) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("status", status);

        // Up to two immediate retries, so a persistent failure reaches the error consumer only
        // after three attempts.
        model.getTradeList(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PropTradeListResult>() {
                    @Override
                    public void accept(PropTradeListResult propTradeListResult) throws Exception {
                        if(propTradeListResult != null){
                            if(propTradeListResult.getCode() == 0){
                                if(pageNo > 1){
                                    view.appendTradeList(propTradeListResult);
                                }else{
                                    view.setTradeList(propTradeListResult);
                                }
                            }else if(propTradeListResult.getCode() == 1001){
                                view.onReLogin();
                            }else{
                                view.showError(propTradeListResult.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getAccount", throwable.getMessage());
                        if(view != null){
                            view.showError("\u7f51\u7edc\u5f02\u5e38");
                        }
                    }
                });
    }

    /**
     * Only code 0 reaches onReceiveSuccess. Code 1001 triggers re-login and any other code shows
     * the server message. A retried call can send the same orderId more than once.
     */
    public void confirmReceive(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        model.confirmReceive(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if(baseResult.getCode() == 0){
                            view.onReceiveSuccess(baseResult);
                        }else if(baseResult.getCode() == 1001){
                            view.onReLogin();
                        }else{
                            view.showError(baseResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(view != null){
                            view.showError("\u7f51\u7edc\u5f02\u5e38");
                        }
                    }
                });
    }

    /**
     * Uses the lowercase key "orderid". Every code except 1001, non-zero ones included, is passed
     * to onJudgerResult.
     */
    public void checkOrderJudger(String orderId){
        Map<String, Object> map = new HashMap<>();
        map.put("orderid", orderId);

        model.checkOrderJudger(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PropJudgerOrderResult>() {
                    @Override
                    public void accept(PropJudgerOrderResult propJudgerOrderResult) throws Exception {
                        if(propJudgerOrderResult.getCode() == 1001){
                            view.onReLogin();
                        }else{
                            view.onJudgerResult(propJudgerOrderResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The fixed error message is shown only while a view is attached.
                        if(view != null){
                            view.showError("\u7f51\u7edc\u5f02\u5e38");
                        }
                    }
                });
    }

    /**
     * The parent cleanup runs before the remaining fields are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.fileManager = null;
        this.requestCache = null;
        this.application = null;
    }
}
