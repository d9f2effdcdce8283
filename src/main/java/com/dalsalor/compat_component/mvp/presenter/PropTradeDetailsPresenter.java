/*
 * Serves an order-details screen. It loads an order, confirms or cancels it, pays it, checks
 * whether a goods item is still on sale, fetches pay-channel data and loads the getPropJudgerOrder
 * record. Every call puts an order or goods id into a map, runs it through addGetParams, sends it
 * through the model on the io scheduler and handles the reply on the main thread. Wherever codes
 * are checked, 1001 only hides loading. getPropDetails, checkOrder and refundOrder require code 0
 * for their success callback and show the server's message for other codes. Network failures show
 * a fixed message when the view is still attached.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.PropTradeDetailsContractModel;
import app.contract.PropDetailsView;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PropDetailsResult;
import com.dalsalor.compat_component.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.common.utils.LogUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PropTradeDetailsPresenter extends BasePresenter<PropTradeDetailsContractModel, PropDetailsView> {

    RxErrorHandler errorHandler;

    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PropTradeDetailsPresenter(PropTradeDetailsContractModel model, PropDetailsView rootView) {
        super(model, rootView);
    }

    /**
     * The order number goes out under the key orderId, and a failed request is resubscribed up to
     * twice with no delay, rerunning the model call on io each time.
     */
    public void getPropDetails(String orderNo){
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderNo);

        mModel.getPropDetails((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PropDetailsResult>() {
                    @Override
                    public void accept(PropDetailsResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showPropDetails(result);
                        }else if(result.getCode() == 1001){
                            mRootView.hideLoading();
                        }else{
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) mRootView.showMessage("网络异常");
                    }
                });
    }

    /**
     * Confirms the order through confirmPropGoodsOrder; only a code 0 reply tells the view through
     * onTradeSuccess.
     */
    public void checkOrder(String orderNo){
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderNo);//订单号

        mModel.confirmPropGoodsOrder((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.onTradeSuccess();
                        }else if(result.getCode() == 1001){
                            mRootView.hideLoading();
                        }else{
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) mRootView.showMessage("网络异常");
                    }
                });
    }

    /**
     * Cancels the order through cancelPropGoodsOrder; a code 0 reply, meaning the cancellation
     * went through, is reported through the view's onTradeFailed callback.
     */
    public void refundOrder(String orderNo){
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderNo);//订单号

        mModel.cancelPropGoodsOrder((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.onTradeFailed();
                        }else if(result.getCode() == 1001){
                            mRootView.hideLoading();
                        }else{
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) mRootView.showMessage("网络异常");
                    }
                });
    }

    /**
     * Builds the same request as the confirm screen's payment: a fixed package name, paypwd added
     * only when payType is 5, and RetryWithDelay(0, 0), so a failed payment is not resent.
     */
    public void payOrder(String orderId, int payType, String password) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("orderId", orderId);
        maps.put("payType", payType);
        maps.put("packageName", "com.dalsalor.buff.yingyongbao");//商品包名
        if (payType == 5) maps.put("paypwd", password);//支付密码

        mModel.payPropGoodsOrder((HashMap) addGetParams(maps))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribe(new Consumer<OrderPayResult>() {
                    @Override
                    public void accept(OrderPayResult result) throws Exception {
                        if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showPayResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getAccount", throwable.getMessage());
                        if (mRootView != null) mRootView.showMessage("网络异常");
                    }
                });
    }

    /**
     * The argument is sent under the key goodsno; apart from 1001, any reply code, success or not,
     * goes to showBaseResult for the view to interpret.
     */
    public void getGoodsStatus(String orderNo){
        Map<String, Object> maps = new HashMap<>();
        maps.put("goodsno", orderNo);

        mModel.checkPropGoodsSale((HashMap) addGetParams(maps))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if(result.getCode() == 1001){
                            mRootView.hideLoading();
                        }else{
                            mRootView.showBaseResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) mRootView.showMessage("网络异常");
                    }
                });
    }

    /**
     * 获取充值信息
     */
    public void getRechargeMsg() {
        // Asks for pay-channel data with type 4. The result reaches showIntResult without a code
        // check, and failures are only logged, leaving the view without a message.
        Map<String, Object> intMaps = new HashMap<>();
        intMaps.put("type", 4);

        mModel.selectPayChannel((HashMap) addGetParams(intMaps))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseIntResult>() {
                    @Override
                    public void accept(BaseIntResult result) throws Exception {
                        mRootView.showIntResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getRechargeMsg", throwable.getMessage());
                    }
                });
    }

    /**
     * The key here is the lower-case orderid, unlike orderId in the other order calls, so it must
     * be kept as written; a 1001 reply hides loading and anything else goes to showJudgerOrder.
     */
    public void getJudgeOrder(String orderId) {
        Map<String, Object> intMaps = new HashMap<>();
        intMaps.put("orderid", orderId);//订单id

        mModel.getPropJudgerOrder((HashMap) addGetParams(intMaps))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PropJudgerOrderResult>() {
                    @Override
                    public void accept(PropJudgerOrderResult result) throws Exception {
                        if (result.getCode() == 1001) {
                            mRootView.hideLoading();
                        } else {
                            mRootView.showJudgerOrder(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) mRootView.showMessage("网络异常");
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four held references are cleared so the presenter
        // keeps none of them.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
