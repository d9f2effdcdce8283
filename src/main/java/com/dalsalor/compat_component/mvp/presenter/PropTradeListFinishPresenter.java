/*
 * Loads pages of finished trades for one screen and sends order actions on them: confirm, cancel,
 * delist and judger lookup. Each method builds a parameter map, passes it through addGetParams and
 * calls the model. The request runs on the io scheduler, and its result is observed on the Android
 * main thread. Code 1001 always ends in hideLoading, and the other codes are sent to a view method
 * or shown as the server's message. Errors show a fixed text when the view is still set. The
 * Disposable each subscribe returns is not stored.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.PropTradeListFinishContractModel;
import app.contract.PropTradeListFinishView;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.PropTradeListResult;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the finished trade list. It loads pages of finished trades and sends the same
 * order actions as the full list, except payment and the recharge message.
 */
public class PropTradeListFinishPresenter extends BasePresenter<PropTradeListFinishContractModel, PropTradeListFinishView> {

    /**
     * The constructor does not set these four fields, and within this class they are only cleared,
     * in onDestroy.
     */
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;

    public PropTradeListFinishPresenter(PropTradeListFinishContractModel model, PropTradeListFinishView rootView) {
        super(model, rootView);
    }

    /**
     * A page above 1 appends to the list shown; 1 or lower replaces it. The page is final because
     * the success handler reads it.
     */
    public void requestTradeList(final int page, int pageSize) {
        // The status value 4 is what sets this request apart from the full list presenter, which
        // sends status 0 with the same page parameters.
        int status = 4;
        Map<String, Object> params = new HashMap<>();
        // page and pageSize go into the map as given, with no range check.
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        params.put("status", status);
        // A failed call is retried up to two more times with no delay, so the error handler runs
        // only after three failed attempts.
        mModel.getPropTradeList((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PropTradeListResult>() {
                    @Override
                    public void accept(PropTradeListResult result) throws Exception {
                        handleFinishedList(result);
                    }

                    public void handleFinishedList(PropTradeListResult result) throws Exception {
                        // A null result is dropped without any message to the view.
                        if (result != null) {
                            // Code 0 is success, 1001 an expired login, and any other code shows
                            // the server's message.
                            if (result.getCode() == 0) {
                                // page is captured when requestTradeList runs. A later call with
                                // another page does not change which branch this response takes: a
                                // response for page 3 still appends, even if page 1 was requested
                                // after it.
                                if (page > 1) {
                                    mRootView.showTradeListMore(result);
                                } else {
                                    mRootView.showTradeList(result);
                                }
                            } else if (result.getCode() == 1001) {
                                mRootView.hideLoading();
                            } else {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleLoadError(throwable);
                    }

                    public void handleLoadError(Throwable throwable) throws Exception {
                        // The log line runs before the mRootView check, so the failure is recorded
                        // even when the view is gone.
                        LogUtils.e("getAccount", throwable.getMessage());
                        // The view may already be cleared when the error arrives. In that case the
                        // failure is only logged.
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Confirms an order. Only code 0 reaches onConfirmOrderSuccess.
     */
    public void judgerOrderRequest(String orderid) {
        // The order id goes under the key orderId to confirmPropGoodsOrder.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderid);
        mModel.confirmPropGoodsOrder((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        handleConfirmResult(baseResult);
                    }

                    // baseResult and mRootView are read without a null check, so both are expected
                    // to be set when a response arrives.
                    public void handleConfirmResult(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            // On code 0 the view only gets showTradeEmpty, with no result object
                            // passed along.
                            mRootView.showTradeEmpty();
                        } else if (baseResult.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            // Any code other than 0 and 1001 shows the server's message, and the
                            // view is not told the action failed in any other way.
                            mRootView.showMessage(baseResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleConfirmError(throwable);
                    }

                    // The throwable is not logged here, unlike the list load error, so only the
                    // fixed text reaches the user.
                    public void handleConfirmError(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Cancels an order. Only code 0 reaches onCancelOrderSuccess.
     */
    public void cancelOrder(String orderid) {
        // The body matches judgerOrderRequest except for the model call, cancelPropGoodsOrder, and
        // the success callback.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderid);
        mModel.cancelPropGoodsOrder((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        handleCancelResult(baseResult);
                    }

                    public void handleCancelResult(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            // On code 0 the view gets showTradeRetry with no result object.
                            mRootView.showTradeRetry();
                        } else if (baseResult.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(baseResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleCancelError(throwable);
                    }

                    // A failure after the two retries only shows the fixed text when the view is
                    // still set.
                    public void handleCancelError(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Takes a goods number rather than an order id and sends it under the key goodsno to
     * checkPropGoodsSale.
     */
    public void delistGoods(String goodsno) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsno", goodsno);
        mModel.checkPropGoodsSale((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        handleDelistResult(baseResult);
                    }

                    public void handleDelistResult(BaseResult baseResult) throws Exception {
                        // Only an expired login is handled here. Any other code, success or not,
                        // goes to onDelistGoodsResult.
                        if (baseResult.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            // The whole result is handed over, so the view must read its code to
                            // tell success from failure.
                            mRootView.showTradeResult(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleDelistError(throwable);
                    }

                    // As in the other actions, an error only shows the fixed text and is not
                    // logged.
                    public void handleDelistError(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Looks up the judger order for an order id through getPropJudgerOrder and passes the result
     * to showJudgerOrder.
     */
    public void confirmReceive(String orderid) {
        Map<String, Object> params = new HashMap<>();
        // This request uses the lowercase key orderid, unlike orderId in the confirm and cancel
        // requests.
        params.put("orderid", orderid);
        // The same retry policy applies: up to three attempts in all before the error handler
        // runs.
        mModel.getPropJudgerOrder((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PropJudgerOrderResult>() {
                    @Override
                    public void accept(PropJudgerOrderResult result) throws Exception {
                        handleJudgerResult(result);
                    }

                    public void handleJudgerResult(PropJudgerOrderResult result) throws Exception {
                        // Only an expired login is handled here. Any other code goes to
                        // onJudgerOrderResult.
                        if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            // Codes other than 1001 reach showJudgerOrder unfiltered, so a failed
                            // lookup arrives there too and the view must check the code.
                            mRootView.showJudgerOrder(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleJudgerError(throwable);
                    }

                    public void handleJudgerError(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Drops the held references after the base cleanup.
     */
    @Override
    public void onDestroy() {
        // No subscription is disposed here, since none are stored, so a request already started
        // still reaches its handlers after this runs.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
