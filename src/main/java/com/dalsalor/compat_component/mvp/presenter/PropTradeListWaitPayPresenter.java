/*
 * Drives a paged list of prop trade orders at status 1 and the actions on them: confirm, cancel,
 * pay, a pay channel lookup and an order lookup, each forwarding its outcome to the view. Each
 * request builds a parameter map, passes it through addGetParams, runs on an IO thread and
 * delivers on the main thread. All requests except payOrder retry up to two more times with no
 * delay. In every handler that checks codes, code 1001 routes to resetPropOrder rather than to a
 * message.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.PropTradeListWaitPayContractModel;
import app.contract.PropTradeListWaitPayView;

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
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PropTradeListWaitPayPresenter extends BasePresenter<PropTradeListWaitPayContractModel, PropTradeListWaitPayView> {
    RxErrorHandler rxErrorHandler;
    Application application;

    com.jess.arms.http.imageloader.ImageLoader requestCache;
    com.jess.arms.integration.AppManager fileManager;

    public PropTradeListWaitPayPresenter(PropTradeListWaitPayContractModel model, PropTradeListWaitPayView rootView) {
        super(model, rootView);
    }

    /**
     * Fetches one page of orders with status fixed at 1; page 1 goes to showPropTradeList and
     * later pages to showPropTradeHistory, for example pageNo 2 with code 0 calls
     * showPropTradeHistory.
     */
    public void getPropTradeList(final int pageNo, int pageSize) {
        int status = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("status", status);

        mModel.getPropTradeList((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PropTradeListResult>() {
                    @Override
                    public void accept(PropTradeListResult propTradeListResult) throws Exception {
                        // A null result gets no view callback; code 1001 resets the order state
                        // through resetPropOrder instead of only hiding loading.
                        if(propTradeListResult != null){
                            if(propTradeListResult.getCode() == 0){
                                if(pageNo > 1){
                                    mRootView.showPropTradeHistory(propTradeListResult);
                                }else{
                                    mRootView.showPropTradeList(propTradeListResult);
                                }
                            }else if(propTradeListResult.getCode() == 1001){
                                mRootView.resetPropOrder();
                            }else{
                                mRootView.showMessage(propTradeListResult.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are logged under the tag getAccount, the same tag payOrder uses,
                        // before a fixed message string is shown to an attached view.
                        LogUtils.e("getAccount", throwable.getMessage());
                        if(mRootView != null){
                            mRootView.showMessage("\u7f51\u7edc\u5f02\u5e38");
                        }
                    }
                });
    }

    /**
     * Confirms one order by id; code 0 calls onPropOrderStart, so the view learns of success
     * without this presenter reloading the list.
     */
    public void confirmReceipt(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        mModel.confirmPropGoodsOrder((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if(baseResult.getCode() == 0){
                            mRootView.onPropOrderStart();
                        }else if(baseResult.getCode() == 1001){
                            mRootView.resetPropOrder();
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
     * Cancels one order by id, mirroring confirmReceipt but reporting code 0 through
     * onPropOrderEnd.
     */
    public void cancelOrder(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        mModel.cancelPropGoodsOrder((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if(baseResult.getCode() == 0){
                            mRootView.onPropOrderEnd();
                        }else if(baseResult.getCode() == 1001){
                            mRootView.resetPropOrder();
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
     * Pays one order with the given payType, and payPassword is read only when payType is 5. For
     * payType 3 the map holds orderId, payType and packageName; for payType 5 it also holds
     * paypwd.
     */
    public void payOrder(int payType, String orderId, String payPassword){
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("payType", payType);
        // A fixed package name string goes with every payment request whatever the payType.
        map.put("packageName", "com.dalsalor.buff.yingyongbao");
        // pay type 5 also sends the payment password
        if(payType == 5){
            map.put("paypwd", payPassword);
        }

        // A failed payment request is not retried, so the server receives the orderId and payType
        // once per call.
        mModel.payPropGoodsOrder((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribe(new Consumer<OrderPayResult>() {
                    @Override
                    public void accept(OrderPayResult orderPayResult) throws Exception {
                        // Every code except 1001, success or not, reaches showPropOrderPay with
                        // the full result, so the view decides what the code means.
                        if(orderPayResult.getCode() == 1001){
                            mRootView.resetPropOrder();
                        }else{
                            mRootView.showPropOrderPay(orderPayResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // With no retries, a single network failure lands here, is logged and
                        // shows the fixed message to an attached view.
                        LogUtils.e("getAccount", throwable.getMessage());
                        if(mRootView != null){
                            mRootView.showMessage("\u7f51\u7edc\u5f02\u5e38");
                        }
                    }
                });
    }

    /**
     * Asks for pay channel data with type fixed at 4; the BaseIntResult goes straight to
     * showPropOrderStatus with no code check.
     */
    public void loadRechargeMsg(){
        Map<String, Object> map = new HashMap<>();
        map.put("type", 4);

        mModel.selectPayChannel((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseIntResult>() {
                    @Override
                    public void accept(BaseIntResult baseIntResult) throws Exception {
                        mRootView.showPropOrderStatus(baseIntResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors here are only logged under getRechargeMsg, so the view gets
                        // neither a message nor a callback and keeps whatever state it had.
                        LogUtils.e("getRechargeMsg", throwable.getMessage());
                    }
                });
    }

    public void confirmReceive(String orderId){
        Map<String, Object> map = new HashMap<>();
        // The id is sent under the lowercase key orderid rather than the orderId used by the other
        // order calls.
        map.put("orderid", orderId);

        mModel.getPropJudgerOrder((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PropJudgerOrderResult>() {
                    @Override
                    public void accept(PropJudgerOrderResult propJudgerOrderResult) throws Exception {
                        // Only 1001 is singled out; all other codes go to showPropJudgerOrder with
                        // the full result.
                        if(propJudgerOrderResult.getCode() == 1001){
                            mRootView.resetPropOrder();
                        }else{
                            mRootView.showPropJudgerOrder(propJudgerOrderResult);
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

    @Override
    public void onDestroy() {
        // Drops the references held in fields after the base teardown runs.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.fileManager = null;
        this.requestCache = null;
        this.application = null;
    }
}
