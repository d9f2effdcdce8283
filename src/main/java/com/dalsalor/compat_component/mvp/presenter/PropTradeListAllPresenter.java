/*
 * Presenter for the full prop-trade list screen. Each public method builds a parameter map, runs
 * one model request on the io scheduler, observes on the Android main thread and hands the reply
 * to the PropTradeView. Every request except payment is retried up to twice with no delay before
 * its error consumer runs. Most handlers treat code 0 as success and code 1001 as a cue only to
 * hide loading, while a few pass the whole result to the view. Each subscription is kept in one
 * CompositeDisposable that onDestroy clears, so no callback runs after teardown.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.PropTradeListAllContractModel;
import app.contract.PropTradeView;
import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.PropTradeListResult;
import com.dalsalor.common.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PropTradeListAllPresenter extends BasePresenter<PropTradeListAllContractModel, PropTradeView> {

    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    com.jess.arms.integration.AppManager appManager;
    /**
     * Holds the subscription of every request started here; onDestroy clears it, disposing any
     * that are still running.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public PropTradeListAllPresenter(PropTradeListAllContractModel model, PropTradeView rootView) {
        super(model, rootView);
    }

    /**
     * Loads one page of trades with status fixed at 0. The page number decides how the view shows
     * a successful result: a page of 1 or less replaces the list, while page 2 or higher is
     * appended, so a refresh must pass 1 or less.
     */
    public void getPropTradeList(final int page, int pageSize) {
        int status = 0;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        params.put("status", status);
        // The map is passed through the base presenter's addGetParams and the result is cast to a
        // raw HashMap for the model. The request runs on the io scheduler and results arrive on
        // the main thread. Failures are retried up to two more times with no delay, so the error
        // consumer sees only the third failure.
        mDisposables.add(mModel.getPropTradeList((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PropTradeListResult>() {
                    @Override
                    public void accept(PropTradeListResult result) throws Exception {
                        handleTradeList(result);
                    }

                    public void handleTradeList(PropTradeListResult result) throws Exception {
                        // A null result or a null view skips all handling, so the loading state is
                        // left as it is.
                        if (result != null && mRootView != null) {
                            if (result.getCode() == 0) {
                                // For example, page 3 with code 0 calls showMorePropTradeList,
                                // while page 1 with code 0 calls showPropTradeList.
                                if (page > 1) {
                                    mRootView.showMorePropTradeList(result);
                                } else {
                                    mRootView.showPropTradeList(result);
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
                        // The throwable's message is logged, then a fixed network-error text is
                        // shown if the view reference is not null.
                        LogUtils.e("getAccount", throwable.getMessage());
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                }));
    }

    /**
     * Confirms receipt of the order with the given id, keyed as orderId. Code 0 calls
     * onTradeSuccess, 1001 only hides loading, and any other code shows the server message.
     */
    public void confirmReceipt(String orderid) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderid);
        mDisposables.add(mModel.confirmPropGoodsOrder((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        handleConfirmResult(baseResult);
                    }

                    public void handleConfirmResult(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            mRootView.onTradeSuccess();
                        } else if (baseResult.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(baseResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleConfirmError(throwable);
                    }

                    public void handleConfirmError(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                }));
    }

    /**
     * Cancels the order with the given id, keyed as orderId. A code 0 reply goes to onTradeFailed,
     * 1001 only hides loading, and other codes show the server message.
     */
    public void cancelOrder(String orderid) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderid);
        mDisposables.add(mModel.cancelPropGoodsOrder((HashMap) addGetParams(params))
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
                            mRootView.onTradeFailed();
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

                    public void handleCancelError(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                }));
    }

    /**
     * Pays for an order with the chosen pay type and a fixed package name. The payment password is
     * sent only when type is 5: type 5 with password p adds paypwd=p, while any other type ignores
     * the password argument, which may then be null.
     */
    public void payOrder(int type, String orderId, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("payType", type);
        params.put("packageName", "com.dalsalor.buff.yingyongbao");
        if (type == 5) {
            params.put("paypwd", password);
        }
        // A failed pay request is not retried, so it reaches the server at most once.
        mDisposables.add(mModel.payPropGoodsOrder((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribe(new Consumer<OrderPayResult>() {
                    @Override
                    public void accept(OrderPayResult result) throws Exception {
                        handlePayResult(result);
                    }

                    public void handlePayResult(OrderPayResult result) throws Exception {
                        // Every reply except code 1001, including non-zero codes, goes to
                        // showPayResult, so the view decides from the code whether payment
                        // succeeded.
                        if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showPayResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handlePayError(throwable);
                    }

                    public void handlePayError(Throwable throwable) throws Exception {
                        LogUtils.e("getAccount", throwable.getMessage());
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                }));
    }

    /**
     * Sends the goods number under goodsno to the model's checkPropGoodsSale request. Except for
     * code 1001, which only hides loading, the whole BaseResult goes to showBaseResult whatever
     * its code, leaving the view to read success or failure.
     */
    public void delistGoods(String goodsno) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsno", goodsno);
        mDisposables.add(mModel.checkPropGoodsSale((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        handleDelistResult(baseResult);
                    }

                    public void handleDelistResult(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showBaseResult(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleDelistError(throwable);
                    }

                    public void handleDelistError(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                }));
    }

    /**
     * Asks for pay channel data with type fixed at 4 and passes every reply to showIntResult
     * without checking its code, including 1001. A failure after the retries is only logged: the
     * view gets no message, and its loading state is not changed here.
     */
    public void loadRechargeMsg() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 4);
        mDisposables.add(mModel.selectPayChannel((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseIntResult>() {
                    @Override
                    public void accept(BaseIntResult result) throws Exception {
                        handleRechargeMsgResult(result);
                    }

                    public void handleRechargeMsgResult(BaseIntResult result) throws Exception {
                        mRootView.showIntResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleRechargeMsgError(throwable);
                    }

                    public void handleRechargeMsgError(Throwable throwable) throws Exception {
                        LogUtils.e("getRechargeMsg", throwable.getMessage());
                    }
                }));
    }

    /**
     * Fetches order data for an order id through getPropJudgerOrder, sending it under the
     * lowercase key orderid rather than the orderId used by the other order requests.
     */
    public void confirmReceive(String orderid) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderid", orderid);
        mDisposables.add(mModel.getPropJudgerOrder((HashMap) addGetParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PropJudgerOrderResult>() {
                    @Override
                    public void accept(PropJudgerOrderResult result) throws Exception {
                        handleJudgerResult(result);
                    }

                    public void handleJudgerResult(PropJudgerOrderResult result) throws Exception {
                        // Code 1001 only ends loading; any other reply, success or not, goes to
                        // showJudgerOrder.
                        if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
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
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes any request still in flight so its callbacks never run. Because clear,
        // unlike dispose, leaves the container usable, a request started later would still be
        // tracked.
        mDisposables.clear();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
