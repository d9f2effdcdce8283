/*
 * Builds a query map for each request on the purchase screen, extends it with the inherited
 * addGetParams, sends it through the matching mModel call and passes the reply to TransactionView.
 * Replies are sorted by their numeric code. Code 0 hands the whole result to a view show method,
 * 1001 only hides loading, and any other code shows the server's message. createOrder adds a 1030
 * case, while payOrder and getRechargeMsg sort replies differently. Each call starts its own
 * subscription, and no request reads state left by another.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import app.contract.BuyAccountContractModel;
import app.contract.TransactionView;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.RoleTradeExplainResult;
import com.dalsalor.compat_component.mvp.model.entity.TransactionDetailsResult;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the account purchase screen. Every request runs on the IO scheduler and delivers
 * its result on the main thread, so view callbacks can touch the UI directly. On a failure each
 * request but the pay is resubscribed up to two more times with no delay.
 */
public class BuyAccountPresenter extends BasePresenter<BuyAccountContractModel, TransactionView> {

    /**
     * These four references are released in onDestroy; the request methods do not read them.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public BuyAccountPresenter(BuyAccountContractModel model, TransactionView view) {
        super(model, view);
    }

    /**
     * 买号须知
     */
    public void getRoleTradeExplain(){
        // No parameters of its own are added, so the query holds only what addGetParams puts in.
        Map<String,Object> map = new HashMap<>();
        // The raw HashMap cast matches the model method's parameter type and would throw
        // ClassCastException if addGetParams returned some other kind of Map.
        mModel.getRoleTradeExplain((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<RoleTradeExplainResult>() {
                    @Override
                    public void accept(RoleTradeExplainResult result) throws Exception {
                        // Code 0 passes the full result to the view, 1001 only hides the loading
                        // indicator and shows no message, and any other code shows the server's
                        // message text.
                        if (result.getCode()==0){
                            mRootView.showRoleTradeExplain(result);
                        }else if (result.getCode()==1001){
                            mRootView.hideLoading();
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A failure that outlasts the retries is only logged, so the user gets no
                        // message from this request.
                        LogUtils.e("getRoleTradeExplain",e.getMessage());
                    }
                });
    }

    /**
     * 获取账号交易详情
     * @param id
     */
    public void getTransactionDetails(int id){
        Map<String,Object> map = new HashMap<>();
        // The record id is the only caller value; for example, id 42 gives {id=42} before
        // addGetParams adds its shared entries.
        map.put("id",id);
        mModel.getTransactionDetails((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<TransactionDetailsResult>() {
                    @Override
                    public void accept(TransactionDetailsResult response) throws Exception {
                        handleTransactionDetails(response);
                    }

                    public void handleTransactionDetails(TransactionDetailsResult result) throws Exception {
                        // Uses the same three-way dispatch on the reply code as
                        // getRoleTradeExplain.
                        if (result.getCode()==0){
                            mRootView.showTransactionDetails(result);
                        }else if (result.getCode()==1001){
                            mRootView.hideLoading();
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable response) throws Exception {
                        handleTransactionError(response);
                    }

                    // Unlike getRoleTradeExplain, a final failure here is shown to the user as
                    // 网络异常, guarded by a null check on mRootView.
                    public void handleTransactionError(Throwable e) throws Exception {
                        if (mRootView!=null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 创建（购买）订单
     * @param userId
     * @param appUserId
     * @param saleTradeNo
     * @param saleMoney
     */
    public void createOrder(final int userId, int appUserId, String saleTradeNo, double saleMoney){
        // Unlike payOrder, both user ids come from the caller here rather than from
        // AppParamsUtils; all four arguments are sent unchanged.
        Map<String,Object> map = new HashMap<>();
        map.put("userId",userId);
        map.put("appUserId",appUserId);
        map.put("saleTradeNo",saleTradeNo);
        map.put("saleMoney",saleMoney);
        mModel.getTransactionOrder((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<CreateOrderResult>() {
                    @Override
                    public void accept(CreateOrderResult response) throws Exception {
                        handleCreateOrder(response);
                    }

                    public void handleCreateOrder(CreateOrderResult result) throws Exception {
                        // Checks 0 and 1001 first, then 1030, which calls showEmpty rather than
                        // showing the server message.
                        if (result.getCode()==0){
                            mRootView.showCreateOrderResult(result);
                        }else if (result.getCode()==1001){
                            mRootView.hideLoading();
                        }else if (result.getCode()==1030){
                            mRootView.showEmpty();
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable response) throws Exception {
                        handleCreateOrderError(response);
                    }

                    public void handleCreateOrderError(Throwable e) throws Exception {
                        if (mRootView!=null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 订单支付
     * @param orderNo
     * @param payType
     * @param passWord
     */
    public void payOrder(int payType, String orderNo, String passWord){
        // The orderNo argument is sent under the key orderId, and both user ids are read from
        // AppParamsUtils at call time.
        Map<String,Object> map = new HashMap<>();
        map.put("orderId",orderNo);
        map.put("userId",AppParamsUtils.getUserid());
        map.put("appUserId",AppParamsUtils.getAppUserId());
        map.put("payType",payType);
        // packageName and os are fixed values sent with every pay request, whatever the payType.
        map.put("packageName", "com.dalsalor.buff.yingyongbao");
        map.put("os",1);
        // The password is added only for payType 5; for any other type passWord is ignored, so it
        // may be null then.
        if (payType==5){
            map.put("paypwd",passWord);
        }
        mModel.tradePayOrder((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0,0))
                .subscribe(new Consumer<OrderPayResult>() {
                    @Override
                    public void accept(OrderPayResult response) throws Exception {
                        handleOrderPay(response);
                    }

                    public void handleOrderPay(OrderPayResult result) throws Exception {
                        // The loader is stopped before the code is checked, so it ends on every
                        // reply. Every code except 1001, failure codes included, goes to
                        // showPayResult, which then has to read the code itself.
                        UpingLoader.stopLoading();
                        if (result.getCode()==1001){
                            mRootView.hideLoading();
                        }else {
                            mRootView.showPayResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable response) throws Exception {
                        handleOrderPayError(response);
                    }

                    // On a network failure the error is logged, the loader is stopped and the
                    // user is told.
                    public void handleOrderPayError(Throwable e) throws Exception {
                        LogUtils.e("orderPay",e.getMessage());
                        UpingLoader.stopLoading();
                        if (mRootView!=null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 获取充值信息
     */
    public void getRechargeMsg(){
        Map<String,Object> map = new HashMap<>();
        // The only parameter is type 3.
        map.put("type",3);
        mModel.selectPayChannel((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BaseIntResult>() {
                    @Override
                    public void accept(BaseIntResult response) throws Exception {
                        handleRechargeMsg(response);
                    }

                    public void handleRechargeMsg(BaseIntResult result) throws Exception {
                        // The reply reaches the view unchanged whatever its code, since no code is
                        // checked here.
                        mRootView.showIntResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable response) throws Exception {
                        handleRechargeError(response);
                    }

                    public void handleRechargeError(Throwable e) throws Exception {
                        // Failures are only logged; the view is not told.
                        LogUtils.e("getRechargeMsg",e.getMessage());
                    }
                });
    }

    /**
     * 实名认证
     * @param name
     * @param idCard
     */
    public void verifyIdentity(String name,String idCard){
        // The card number is sent under the key idcard, all lowercase, next to name.
        Map<String,Object> map = new HashMap<>();
        map.put("name",name);
        map.put("idcard",idCard);
        mModel.verifiedName((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult response) throws Exception {
                        handleVerifyResult(response);
                    }

                    public void handleVerifyResult(BaseResult result) throws Exception {
                        // Code 0 passes the result to showBaseResult; the other codes follow the
                        // same 1001 and message branches as the other requests.
                        if (result.getCode()==0){
                            mRootView.showBaseResult(result);
                        }else if (result.getCode()==1001){
                            mRootView.hideLoading();
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable response) throws Exception {
                        handleVerifyError(response);
                    }

                    public void handleVerifyError(Throwable e) throws Exception {
                        if (mRootView!=null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the four references this presenter holds are cleared so
        // they do not outlive the screen.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
