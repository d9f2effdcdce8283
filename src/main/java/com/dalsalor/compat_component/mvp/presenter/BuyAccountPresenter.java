package com.dalsalor.compat_component.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.app.BuffApplication;
import com.dalsalor.buff.mvp.contract.BuyAccountContract;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.dalsalor.buff.mvp.model.entity.TransactionDetailsResult;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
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
 * its result on the main thread, so view callbacks can touch the UI directly. On a failure the
 * request is resubscribed up to two more times with no delay.
 */
public class BuyAccountPresenter extends BasePresenter<BuyAccountContract.BuyAccountModel,BuyAccountContract.BuyAccountView>{

    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public BuyAccountPresenter(BuyAccountContract.BuyAccountModel model, BuyAccountContract.BuyAccountView view) {
        super(model, view);
    }

    /**
     *  通知服务器
     */
    public void notifyServer(String success,String type,int buyId,int classifygameId){
        // The keys welfareId and subjectId are always sent, with empty values.
        Map<String,Object> map = new HashMap<>();
        map.put("success",success);
        map.put("type",type);
        // The invite code is read from preferences on every call, so a code saved later is picked
        // up by the next notification.
        map.put("inviteCode",PreferencesUtils.getString(BuffApplication.getAppContext(), "invite_code"));
        map.put("classifygameId",classifygameId);
        map.put("welfareId","");
        map.put("subjectId","");
        map.put("buyId",buyId);
        // The retry resubscribes the whole request, so one notification can reach the server up to
        // three times (one try plus two retries).
        model.notifyServer(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BaseDataResult>() {
                    @Override
                    public void accept(BaseDataResult response) throws Exception {
                        handleNotifyResult(response);
                    }

                    // Only code 0 and 1001 reach the view. Any other code is dropped without
                    // telling the user.
                    public void handleNotifyResult(BaseDataResult result) throws Exception {
                        if (result.getCode()==0){
                            //通知服务器成功
                            LogUtils.e(className,"通知服务器成功");
                            view.showNotifyResult(result.getData());
                        }else if (result.getCode()==1001){
                            view.onLoginExpired();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable response) throws Exception {
                        handleNotifyError(response);
                    }

                    // A network failure is only logged. The view is not told and no error is
                    // shown.
                    public void handleNotifyError(Throwable e) throws Exception {
                        //通知服务器失败
                        e.printStackTrace();
                        LogUtils.e(className,"通知服务器失败");
                    }
                });
    }

    /**
     * 获取账号交易详情
     * @param id
     */
    public void getTransactionDetails(int id){
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        // Code 0 shows the details, 1001 reports an expired login, and any other code shows the
        // server's message.
        model.getTransactionDetails(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<TransactionDetailsResult>() {
                    @Override
                    public void accept(TransactionDetailsResult response) throws Exception {
                        handleTransactionDetails(response);
                    }

                    public void handleTransactionDetails(TransactionDetailsResult result) throws Exception {
                        if (result.getCode()==0){
                            view.showTransactionDetails(result);
                        }else if (result.getCode()==1001){
                            view.onLoginExpired();
                        }else {
                            view.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable response) throws Exception {
                        handleTransactionError(response);
                    }

                    public void handleTransactionError(Throwable e) throws Exception {
                        // The view is checked here because this callback can arrive after the view
                        // has been detached.
                        if (view!=null){
                            view.showError("网络异常");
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
        Map<String,Object> map = new HashMap<>();
        map.put("userId",userId);
        map.put("appUserId",appUserId);
        map.put("saleTradeNo",saleTradeNo);
        map.put("saleMoney",saleMoney);
        // With two retries, the order request can be sent up to three times if earlier attempts
        // fail at the network level.
        model.createOrder(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<CreateOrderResult>() {
                    @Override
                    public void accept(CreateOrderResult response) throws Exception {
                        handleCreateOrder(response);
                    }

                    public void handleCreateOrder(CreateOrderResult result) throws Exception {
                        if (result.getCode()==0){
                            view.showCreateOrderResult(result);
                        }else if (result.getCode()==1001){
                            view.onLoginExpired();
                        }else if (result.getCode()==1030){
                            view.onRealNameRequired();
                        }else {
                            view.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable response) throws Exception {
                        handleCreateOrderError(response);
                    }

                    public void handleCreateOrderError(Throwable e) throws Exception {
                        if (view!=null){
                            view.showError("网络异常");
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
    public void orderPay(String orderNo, int payType, String passWord){
        Map<String,Object> map = new HashMap<>();
        // The order number travels under the key orderId.
        map.put("orderId",orderNo);
        map.put("userId",AppParamsUtils.getUserid());
        map.put("appUserId",AppParamsUtils.getAppUserId());
        map.put("payType",payType);
        map.put("packageName", "com.dalsalor.buff.yingyongbao");
        map.put("os",1);
        // The pay password is added only when payType is 5. Other pay types send no paypwd key at
        // all.
        if (payType==5){
            map.put("paypwd",passWord);
        }
        model.orderPay(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<OrderPayResult>() {
                    @Override
                    public void accept(OrderPayResult response) throws Exception {
                        handleOrderPay(response);
                    }

                    // The loader is stopped before the code is checked, so it is hidden on both
                    // branches.
                    public void handleOrderPay(OrderPayResult result) throws Exception {
                        UpingLoader.stopLoading();
                        if (result.getCode()==1001){
                            view.onLoginExpired();
                        }else {
                            // Every code except 1001 goes here, including failure codes. The view
                            // must check the code itself.
                            view.showOrderPayResult(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable response) throws Exception {
                        handleOrderPayError(response);
                    }

                    // On a network failure the error is only logged, and the loader is not stopped
                    // here.
                    public void handleOrderPayError(Throwable e) throws Exception {
                        LogUtils.e("orderPay",e.getMessage());
                    }
                });
    }

    /**
     * 获取充值信息
     */
    public void getRechargeMsg(){
        Map<String,Object> map = new HashMap<>();
        // The type is always 3 for this query.
        map.put("type",3);
        model.getRechargeMsg(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BaseIntResult>() {
                    @Override
                    public void accept(BaseIntResult response) throws Exception {
                        handleRechargeMsg(response);
                    }

                    // The result is handed over without a code check. The view sees success and
                    // failure codes alike.
                    public void handleRechargeMsg(BaseIntResult result) throws Exception {
                        view.showRechargeMsg(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable response) throws Exception {
                        handleRechargeError(response);
                    }

                    public void handleRechargeError(Throwable e) throws Exception {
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
        Map<String,Object> map = new HashMap<>();
        map.put("name",name);
        map.put("idcard",idCard);
        // Code 0 confirms the verification, 1001 reports an expired login, and any other code
        // shows the server's message.
        model.verifyIdentity(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult response) throws Exception {
                        handleVerifyResult(response);
                    }

                    public void handleVerifyResult(BaseResult result) throws Exception {
                        if (result.getCode()==0){
                            view.showVerifyResult(result);
                        }else if (result.getCode()==1001){
                            view.onLoginExpired();
                        }else {
                            view.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable response) throws Exception {
                        handleVerifyError(response);
                    }

                    public void handleVerifyError(Throwable e) throws Exception {
                        if (view!=null){
                            view.showError("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The framework teardown runs first. The remaining references are then cleared so this
        // presenter holds none of them after destruction.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
