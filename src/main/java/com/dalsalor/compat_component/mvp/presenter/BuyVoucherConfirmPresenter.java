/*
 * Drives a coupon purchase for a view: it fetches coupon details, creates an order, loads pay
 * channel info, pays, reads order info back and calls the model's cancel request. Each call builds
 * a param map, passes it through addGetParams to a model call and handles the result on the
 * Android main thread. Handlers branch on the response code, and wherever 1001 is tested it only
 * hides the loading state. Creating an order also sends a tracking event, and both pay outcomes
 * stop the global UpingLoader. onDestroy clears the held fields after the base teardown.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.BuyVoucherConfirmContractModel;
import app.contract.CouponOrderView;

import android.app.Application;
import android.content.Context;

import tracking.TrackingHelper;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BuyCouponDetailResult;
import com.dalsalor.compat_component.mvp.model.entity.CouponOrderInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.growingio.android.sdk.collection.GrowingIO;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyVoucherConfirmPresenter extends BasePresenter<BuyVoucherConfirmContractModel, CouponOrderView> {

    public BuyVoucherConfirmPresenter(BuyVoucherConfirmContractModel model, CouponOrderView rootView) {
        super(model, rootView);
    }


    RxErrorHandler errorHandler;
    com.jess.arms.integration.AppManager appManager;
    com.jess.arms.http.imageloader.ImageLoader imageLoader;
    Application application;

    /**
     * Loads one coupon's details by id. A failure that outlasts the retries shows a network
     * message, but only while a view is still set.
     */
    public void getCouponDetail(int couponId) {
        Map<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);

        // A failed request is retried up to twice with no delay before the error consumer runs.
        // Every request in this class but the pay follows the same pattern.
        mModel.buyCouponDetail((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BuyCouponDetailResult>() {
                    @Override
                    public void accept(BuyCouponDetailResult result) throws Exception {

                        if (result.getCode() == 0) {
                            mRootView.showBuyCouponDetail(result);
                        } else if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * couponName and context are used only for the tracking event after the response. They and
     * couponId are final so that the anonymous consumer can read them.
     */
    public void createOrder(final int couponId, int number, final String couponName, final Context context) {
        Map<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        // number is sent as given, with no range check here.
        map.put("number", number);

        mModel.createCouponOrder((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CreateOrderResult>() {
                    @Override
                    public void accept(CreateOrderResult result) throws Exception {

                        // Code 1023 passes result.getNumber() to showCouponCount instead of
                        // showing a message. Any other non-zero code shows the server text.
                        if (result.getCode() == 0) {
                            mRootView.showCreateOrder(result);
                        } else if (result.getCode() == 1023) {
                            mRootView.showCouponCount(result.getNumber());
                        } else {
                            mRootView.showMessage(result.getMessage());
                        }

                        //点击-确认提交订单-优惠券
                        if (result.getCode() == 0) {
                            GrowingIO growingIO = GrowingIO.getInstance();
                            JSONObject json = new JSONObject();
                            TrackingHelper.addCommonProperties(context, json);
                            // If filling the properties throws JSONException, the stack trace is
                            // printed and the event is not tracked, since track sits inside the
                            // try.
                            try {
                                json.put("Buff_coupon_name", couponName);
                                json.put("Buff_coupons_id", couponId);
                                json.put("Buff_commit_result", 1);
                                growingIO.track("buy_coupon_commit_button_clicks", json);
                                LogUtils.d("GrowIO", "购券流程-提交订单按钮-点击数");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            GrowingIO growingIO = GrowingIO.getInstance();
                            JSONObject json = new JSONObject();
                            TrackingHelper.addCommonProperties(context, json);
                            try {
                                json.put("Buff_coupon_name", couponName);
                                json.put("Buff_coupons_id", couponId);
                                json.put("Buff_commit_result", 2);
                                growingIO.track("buy_coupon_commit_button_clicks", json);
                                LogUtils.d("GrowIO", "购券流程-提交订单按钮-点击数");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Calls the model's selectPayChannel with type 1 and hands the int result to the view whatever
     * its code.
     */
    public void getRechargeMessage() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 1);
        mModel.selectPayChannel((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseIntResult>() {
                    @Override
                    public void accept(BaseIntResult baseIntResult) throws Exception {
                        mRootView.showIntResult(baseIntResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged here; the view gets no message, unlike in
                        // getCouponDetail and createOrder.
                        LogUtils.e("getRechargeMsg", throwable.getMessage());
                    }
                });
    }

    /**
     * Pays an existing order; paytype picks the method. UpingLoader.stopLoading runs first in both
     * consumers, so the loader is closed on success, on a server-side failure code and on a
     * network error alike.
     */
    public void createOrderPay(int paytype, String orderId, String psd) {

        Map<String, Object> map = new HashMap<>();
        map.put("payType", paytype);
        map.put("orderId", orderId);
        // the pay password is only sent for pay type 5 (balance)
        if (paytype == 5){
            map.put("paypwd",psd);
        }
        mModel.couponOrderPay((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribe(new Consumer<OrderPayResult>() {
                    @Override
                    public void accept(OrderPayResult result) throws Exception {
                        UpingLoader.stopLoading();
                        if (result.getCode() == 1001){
                            mRootView.hideLoading();
                        }else if (result.getCode()==0){
                            mRootView.showOrderPay(result);
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        UpingLoader.stopLoading();
                        // The error is logged under the orderPay tag and is not shown to the user.
                        LogUtils.e("orderPay", throwable.getMessage());
                    }
                });
    }

    /**
     * Reads an order back by id, adding the current app user id from AppParamsUtils. Any code
     * other than 1001, error codes included, goes to showCouponOrderInfo.
     */
    public void getCouponOrder(String orderNo){
        Map<String,Object> map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        map.put("orderId",orderNo);
        mModel.couponOrderInfo((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CouponOrderInfoResult>() {
                    @Override
                    public void accept(CouponOrderInfoResult result) throws Exception {

                        if (result.getCode() == 1001){

                            mRootView.hideLoading();

                        }else {
                            mRootView.showCouponOrderInfo(result);
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getOrderInfo", throwable.getMessage());
                    }
                });
    }

    /**
     * Sends the order id to the model's cancelCouponOrder. Any code other than 1001, success or
     * failure alike, leads the view to showOrderEmpty.
     */
    public void getOrderDetail(String orderNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderNo);
        mModel.cancelCouponOrder((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {

                        if (result.getCode() == 1001){

                            mRootView.hideLoading();

                        }else {
                            mRootView.showOrderEmpty();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged, under the same getOrderInfo tag that
                        // getCouponOrder uses, so log lines from the two calls look alike.
                        LogUtils.e("getOrderInfo", throwable.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base onDestroy runs first. These fields are then released so the presenter keeps no
        // application, manager or loader reference after destroy.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
