/*
 * Builds parameter maps for one trade list screen, passes them through addGetParams to the model,
 * and routes each response back to the view. Every request subscribes on the io scheduler, is
 * delivered on the Android main thread, and is retried at once up to twice by RetryWithDelay.
 * Handlers split on the response code: 0 is success, 1001 calls resetTradeList, and other codes
 * show the server message, except the judger lookup, which passes non-1001 results through whole.
 * The requests read and write no field of this class, using only mModel and mRootView from the
 * base class, so the view must pass pageNo and orderId on each call.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.PropTradeListWaitReceiveContractModel;
import app.contract.PropTradeListView;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.PropTradeListResult;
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
public class PropTradeListWaitReceivePresenter extends BasePresenter<PropTradeListWaitReceiveContractModel, PropTradeListView> {

    RxErrorHandler rxErrorHandler;
    Application application;

    com.jess.arms.http.imageloader.ImageLoader requestCache;
    com.jess.arms.integration.AppManager fileManager;

    /**
     * Hands the model and view to BasePresenter, which supplies the mModel and mRootView that
     * every request below uses.
     */
    public PropTradeListWaitReceivePresenter(PropTradeListWaitReceiveContractModel model, PropTradeListView rootView) {
        super(model, rootView);
    }

    /**
     * A pageNo of 1 or below replaces the list and later pages append. A null result is dropped
     * without a callback.
     */
    public void loadTradeList(final int pageNo, int pageSize) {
        // The sibling presenters send 1 and 2 under this key with the same pageNo and pageSize
        // keys, so status is the only parameter that sets this page request apart from theirs.
        int status = 3;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("status", status);

        // Up to two immediate retries, so a persistent failure reaches the error consumer only
        // after three attempts.
        mModel.getPropTradeList((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PropTradeListResult>() {
                    @Override
                    public void accept(PropTradeListResult propTradeListResult) throws Exception {
                        if(propTradeListResult != null){
                            if(propTradeListResult.getCode() == 0){
                                // pageNo is final so the callback can pick the branch after the
                                // request returns; for example pageNo 2 goes to showTradeHistory,
                                // while 1, 0 or a negative value goes to showTradeList.
                                if(pageNo > 1){
                                    mRootView.showTradeHistory(propTradeListResult);
                                }else{
                                    mRootView.showTradeList(propTradeListResult);
                                }
                            }else if(propTradeListResult.getCode() == 1001){
                                // Code 1001 is tested before the message branch, so its server
                                // message is never shown; the view resets instead.
                                mRootView.resetTradeList();
                            }else{
                                mRootView.showMessage(propTradeListResult.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getAccount", throwable.getMessage());
                        // Logging runs before this check, so a failure is logged even when no view
                        // is attached.
                        if(mRootView != null){
                            mRootView.showMessage("\u7f51\u7edc\u5f02\u5e38");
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
        // This request uses the camel-case key "orderId", as cancelOrder does, unlike the
        // lowercase key in checkOrderJudger.
        map.put("orderId", orderId);

        mModel.confirmPropGoodsOrder((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if(baseResult.getCode() == 0){
                            // The success callback takes no arguments, so the response body and
                            // the orderId are not passed to the view.
                            mRootView.onTradeStart();
                        }else if(baseResult.getCode() == 1001){
                            mRootView.resetTradeList();
                        }else{
                            mRootView.showMessage(baseResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mRootView != null){
                            mRootView.showMessage("\u7f51\u7edc\u5f02\u5e38");
                        }
                    }
                });
    }

    /**
     * 取消订单; code 0 refreshes the list as onTradeEnd.
     */
    public void cancelOrder(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        // Same map, threading and retry as confirmReceive; only the model call and the success
        // callback differ.
        mModel.cancelPropGoodsOrder((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if(baseResult.getCode() == 0){
                            // As with onTradeStart, the cancelled orderId is not handed back, so
                            // the view has to track which order it acted on.
                            mRootView.onTradeEnd();
                        }else if(baseResult.getCode() == 1001){
                            mRootView.resetTradeList();
                        }else{
                            mRootView.showMessage(baseResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mRootView != null){
                            mRootView.showMessage("\u7f51\u7edc\u5f02\u5e38");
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

        mModel.getPropJudgerOrder((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PropJudgerOrderResult>() {
                    @Override
                    public void accept(PropJudgerOrderResult propJudgerOrderResult) throws Exception {
                        if(propJudgerOrderResult.getCode() == 1001){
                            // A 1001 result resets the list and its body is not passed on, so
                            // showTradeJudgerOrder never sees that code.
                            mRootView.resetTradeList();
                        }else{
                            mRootView.showTradeJudgerOrder(propJudgerOrderResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The fixed error message is shown only while a view is attached.
                        if(mRootView != null){
                            mRootView.showMessage("\u7f51\u7edc\u5f02\u5e38");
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
        // The four fields are package-private, so code in the same package may set them; nulling
        // each drops that reference once the screen is destroyed.
        this.rxErrorHandler = null;
        this.fileManager = null;
        this.requestCache = null;
        this.application = null;
    }
}
