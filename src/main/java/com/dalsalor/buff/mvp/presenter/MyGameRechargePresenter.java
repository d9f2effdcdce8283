/*
 * Builds parameter maps for three server calls, sends each through g, and passes the parsed result
 * to methods on h according to its code field. Each request is subscribed on the a_2.b() scheduler
 * and observed on the a_2.a() one. receiveGift and receiveGiftWithVerification differ only in the
 * fields they add, and both then call submitGift. In every flow, code 1001 calls needLogin. Only
 * payOrder sends code 0 and every other code to the same callback. b() calls super.b() and then
 * nulls the four fields.
 */
package com.dalsalor.buff.mvp.presenter;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.dalsalor.buff.app.SubPackageService;
import com.dalsalor.buff.mvp.contract.MyGameRechargeContract.MyGameRechargeModel;
import com.dalsalor.buff.mvp.contract.MyGameRechargeContract.MyGameRechargeView;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.GameGetGiftResult;
import com.dalsalor.buff.mvp.model.entity.MyGameResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the recharge game list, gift claiming and order payment. The list request uses
 * RetryWithDelay(2, 0): up to two resubscriptions with no wait, so one call can reach the server
 * up to three times before the error consumer runs. Gift and order requests use
 * RetryWithDelay(0, 0), so each is sent once.
 */
public class MyGameRechargePresenter extends BasePresenter<MyGameRechargeModel, MyGameRechargeView> {
    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    /**
     * Read only by loadRechargeList, which skips the IMEI lookup when this is null.
     */
    Application application;

    public MyGameRechargePresenter(MyGameRechargeModel model, MyGameRechargeView rootView) {
        super(model, rootView);
    }

    /**
     * 加载我的游戏列表
     *
     * @param pageNo 当前页数
     */
    public void loadRechargeList(final int pageNo, final boolean isRefresh) {
        // This stays empty unless application is set and READ_PHONE_STATE is granted. In that case
        // the imei key is left out of the request rather than sent blank.
        String imei = "";
        //PERMISSION_GRANTED则表示有权限
        if (application != null && ContextCompat.checkSelfPermission(application, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            imei = AppParamsUtils.getIMEI(application.getApplicationContext());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("androidIsNew", 1);
        map.put("appUserId", AppParamsUtils.getAppUserId());
        if(!StringUtil.isEmpty(imei)) {
            map.put("imei", imei);
        }
        // addGetParams receives the map, and its return value is what g.getMyGameList sends.
        // submitGift sends an encrypted body instead, and payOrder a JSON body.
        g.getMyGameList(addGetParams(map))
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<MyGameResult>() {
                    @Override
                    public void accept(MyGameResult result) throws Exception {

                        handleResult(result);
                    }

                    public void handleResult(MyGameResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // The page number is checked before isRefresh. pageNo 2 with isRefresh
                            // true still goes to loadMoreGameList. Only pageNo 1 or lower consults
                            // isRefresh, picking refreshGameList when it is true and showGameList
                            // when it is false.
                            if (pageNo > 1){
                                h.loadMoreGameList(result);
                            }else if (isRefresh){
                                h.refreshGameList(result);
                            }else {
                                h.showGameList(result);
                            }
                        } else if (result.getCode() == 1001) {
                            // Code 1001 calls needLogin instead of showing the server message. Any
                            // other nonzero code hands getMessage() to showErrorMessage.
                            h.needLogin();
                        } else {
                            h.showErrorMessage(result.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);

                    }

                    // Runs once the retries are used up. It logs under the tag getList and calls
                    // showNetworkError only while h is non-null.
                    public void handleError(Throwable throwable) throws Exception {
                        LogUtils.e("getList", throwable.getMessage());
                        if (h != null){
                            h.showNetworkError();
                        }
                    }
                });
    }

    /**
     * 领取礼包
     *
     * @param giftId
     */
    public void receiveGift(int giftId) {
        // Sends only the gift id and user id. receiveGiftWithVerification is the entry point that
        // also carries the four nc values.
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", giftId);
        map.put("appUserId",AppParamsUtils.getAppUserId());
        submitGift(map);
    }

    /**
     * The four nc values go under the keys ncToken, ncSessionId, ncSig and ncScene. Null arguments
     * are stored as they are, since HashMap accepts null values.
     */
    public void receiveGiftWithVerification(int giftId, String nctoken, String sessionid, String sig, String scene) {
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", giftId);
        map.put("appUserId",AppParamsUtils.getAppUserId());
        map.put("ncToken", nctoken);
        map.put("ncSessionId", sessionid);
        map.put("ncSig", sig);
        map.put("ncScene", scene);
        submitGift(map);
    }

    /**
     * SubPackageService.buildEncryptedRequestBody consumes the map as given, so any extra field
     * must be put before this method is called.
     */
    private void submitGift(Map<String, Object> map) {
        g.getGift(SubPackageService.buildEncryptedRequestBody(map))
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribe(new Consumer<GameGetGiftResult>() {
                    @Override
                    public void accept(GameGetGiftResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(GameGetGiftResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // A code 0 result without a getGiftVo payload calls nothing on h, so
                            // that case produces no callback at all.
                            if (result.getGetGiftVo() != null) {
                                h.onGiftReceived(result.getGetGiftVo());
                            }
                        } else if (result.getCode() == 1001) {
                            h.needLogin();
                        } else {
                            // Failures other than 1001 pass the whole result to onGetGiftFailed,
                            // leaving the code and message for the callee to read.
                            h.onGetGiftFailed(result);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);

                    }

                    public void handleError(Throwable throwable) throws Exception {
                        // The stack trace prints even when h is null. Logging under getGift and
                        // showNetworkError happen only while h is non-null.
                        throwable.printStackTrace();
                        if (h != null){
                            LogUtils.e("getGift", throwable.getMessage());
                            h.showNetworkError();
                        }
                    }
                });
    }

    /**
     * 提交订单支付
     */
    public void payOrder(int channelId, int gameId) {

        // channelId is sent as platformId and gameId as pfgameId. appUserId and userId both come
        // from AppParamsUtils.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        map.put("userId", AppParamsUtils.getUserid());
        map.put("platformId", channelId);
        map.put("pfgameId", gameId);


        g.orderPay(buildJsonBody(map))
                .subscribeOn(io.reactivex.f.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(BaseResult result) throws Exception {
                        // Only 1001 is split off here. Code 0 and every other code reach
                        // onOrderPayResult, which has to read the code itself.
                        if (result.getCode() == 1001) {
                            h.needLogin();
                        } else {
                            h.onOrderPayResult(result);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);

                    }

                    public void handleError(Throwable throwable) throws Exception {
                        if (h != null){
                            LogUtils.e("orderPay", throwable.getMessage());
                            h.showNetworkError();
                        }
                    }
                });
    }

    /**
     * Calls super.b() first, then drops the four references this presenter holds.
     */
    @Override
    public void b() {
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
