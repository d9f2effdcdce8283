/*
 * Sends the requests of the purchase record detail screen: load a record, cancel it, pay for it,
 * fetch download data and read the recharge setting. Each method puts its arguments into a map,
 * extends it with the inherited addGetParams, calls the matching mModel method and passes the
 * reply to BuyRecordView. Code 0 usually reaches a show method, 1001 only hides loading, and other
 * codes show the server's message. deleteRecord, orderPay and getRechargeMsg sort replies
 * differently. The pay and recharge maps are built the same way as on the purchase screen.
 */
package com.dalsalor.compat_component.mvp.presenter;

import app.contract.BuyRecordDetailContractModel;
import app.contract.BuyRecordView;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.BuyRecordDetailResult;
import com.dalsalor.compat_component.mvp.model.entity.DownLoadObject;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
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
 * Presenter for the purchase record detail screen. Each request is scheduled on the IO scheduler,
 * delivers results on the main thread, and, the pay aside, is resubscribed up to two more times
 * with no delay after a failure.
 */
public class BuyRecordDetailPresenter extends BasePresenter<BuyRecordDetailContractModel, BuyRecordView> {

    /**
     * Released in onDestroy with the three fields after it; no request method here reads them.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public BuyRecordDetailPresenter(BuyRecordDetailContractModel model, BuyRecordView view) {
        super(model, view);
    }

    /**
     *  获取交易记录详情
     * @param id
     */
    public void getBuyRecordDetail(int id){
        Map<String,Object> map = new HashMap<>();
        // The record id is the only caller value in the query.
        map.put("id",id);
        mModel.getBuyRecordDetail((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BuyRecordDetailResult>() {
                    @Override
                    public void accept(BuyRecordDetailResult response) throws Exception {
                        handleRecordDetail(response);
                    }

                    public void handleRecordDetail(BuyRecordDetailResult result) throws Exception {
                        // Code 0 passes the result to showBuyRecordDetail, 1001 only hides
                        // loading, and other codes show the server's message.
                        if (result.getCode()==0){
                            mRootView.showBuyRecordDetail(result);
                        }else if (result.getCode()==1001){
                            mRootView.hideLoading();
                        }else {
                            mRootView.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable response) throws Exception {
                        handleRecordDetailError(response);
                    }

                    // A network failure shows the same 网络异常 error that the other requests
                    // use.
                    public void handleRecordDetailError(Throwable e) throws Exception {
                        if (mRootView!=null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    public void deleteRecord(int id){
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        // The request sent is cancelTradeOrder, with the record id as its only caller value.
        mModel.cancelTradeOrder((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult response) throws Exception {
                        handleDeleteResult(response);
                    }

                    public void handleDeleteResult(BaseResult result) throws Exception {
                        // Success calls showLoading rather than a result method, and the reply
                        // object itself is not passed to the view.
                        if (result.getCode()==0){
                            mRootView.showLoading();
                        }else if (result.getCode()==1001){
                            mRootView.hideLoading();
                        }  else {
                            mRootView.showMessage(result.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable response) throws Exception {
                        handleDeleteError(response);
                    }

                    public void handleDeleteError(Throwable e) throws Exception {
                        // The stack trace is printed as well as the 网络异常 message being shown.
                        e.printStackTrace();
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
    public void orderPay(int payType, String orderNo, String passWord){
        Map<String,Object> map = new HashMap<>();
        // As on the purchase screen, orderNo goes under orderId and both user ids come from
        // AppParamsUtils.
        map.put("orderId",orderNo);
        map.put("userId", AppParamsUtils.getUserid());
        map.put("appUserId",AppParamsUtils.getAppUserId());
        map.put("payType",payType);
        map.put("packageName","com.dalsalor.buff.yingyongbao");
        map.put("os",1);
        // The password is added only for payType 5; for other types passWord may be null.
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
                        // The loader stops on every reply before the code check; every code except
                        // 1001 goes to showPayResult.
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

                    // Unlike the purchase screen's pay error path, nothing is shown to the user:
                    // the loader is stopped and the error only logged.
                    public void handleOrderPayError(Throwable e) throws Exception {
                        UpingLoader.stopLoading();
                        LogUtils.e("orderPay",e.getMessage());
                    }
                });
    }

    /**
     * 获取下载信息
     * @param pfgameId
     * @param platformId
     */
    public void getDownloadObject(int pfgameId,int platformId){
        Map<String,Object> map = new HashMap<>();
        // Both ids go into the query exactly as given.
        map.put("pfgameId",pfgameId);
        map.put("platformId",platformId);
        mModel.getDownloadObject((HashMap) addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<DownLoadObject>() {
                    @Override
                    public void accept(DownLoadObject response) throws Exception {
                        handleDownloadObject(response);
                    }

                    public void handleDownloadObject(DownLoadObject object) throws Exception {
                        // Code 0 passes the download data to showDownloadObject; 1001 and the
                        // other codes follow the usual branches.
                        if (object.getCode()==0){
                            mRootView.showDownloadObject(object);
                        }else if (object.getCode()==1001){
                            mRootView.hideLoading();
                        }else {
                            mRootView.showMessage(object.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable response) throws Exception {
                        handleDownloadObjectError(response);
                    }

                    public void handleDownloadObjectError(Throwable e) throws Exception {
                        // Failures are only logged, so the view gets no message.
                        LogUtils.e("getDownloadObject",e.getMessage());
                    }
                });
    }

    /**
     * 获取充值信息
     */
    public void getRechargeMsg(){
        Map<String,Object> map = new HashMap<>();
        // Sends the same type 3 parameter as the purchase screen's recharge request.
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
                        // The reply reaches the view unchanged whatever its code.
                        mRootView.showIntResult(result);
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

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then this presenter's four references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
