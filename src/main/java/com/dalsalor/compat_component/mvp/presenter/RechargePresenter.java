/*
 * Sends the recharge screen's network requests and passes each answer to the view. Each public
 * method builds a key/value map from its arguments and passes a copy of what addGetParams returns
 * to one RechargeOrderModel call. The answer comes back as a result object on the main thread and
 * goes to a RechargeOrderView callback through the inherited mRootView. In these handlers, code
 * 1001 calls resetRechargeState. For platform-balance payment, startPay's answer reaches
 * PlatformBalancePayCodeObserver, which asks the view for the code dialog; payWithOtp then sends
 * the pay request with an otpId and code. No method here reads state that another method sets,
 * apart from mModel and mRootView.
 */
package com.dalsalor.compat_component.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;

import app.contract.RechargeOrderModel;
import app.contract.RechargeOrderView;
import okhttp3.MultipartBody;
import com.dalsalor.compat_component.mvp.model.entity.BaseIntResult;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.dalsalor.compat_component.mvp.model.entity.CheckGetAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.CheckUserResult;
import com.dalsalor.compat_component.mvp.model.entity.CreateOrderResult;
import com.dalsalor.compat_component.mvp.model.entity.GetBindStatusResult;
import com.dalsalor.compat_component.mvp.model.entity.GetLateDownResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.compat_component.mvp.model.entity.GetRebateResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderInfoResult;
import com.dalsalor.compat_component.mvp.model.entity.OrderPayResult;
import com.dalsalor.compat_component.mvp.model.entity.PriceListResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeInitResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeMsgResult;
import com.dalsalor.compat_component.mvp.model.entity.RechargeRecordResultNew;
import com.dalsalor.compat_component.mvp.model.entity.SelectCouponResult;
import com.dalsalor.compat_component.mvp.model.entity.UploadResult;
import com.dalsalor.common.loader.UpingLoader;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Every request follows one pattern: a map of fields is built, the model call runs on the IO
 * scheduler, and results come back on the Android main thread so the consumers can touch the view
 * directly. Because retryWhen sits after observeOn, a failure resubscribes the whole upstream
 * call. RetryWithDelay(2, 0) allows two more attempts with no pause, and the error consumer runs
 * only after all three attempts have failed; the two pay requests are sent once. In most handlers, result code 1001 is checked first
 * and goes to onLoginRequired instead of the normal result callback.
 */
public class RechargePresenter extends BasePresenter<RechargeOrderModel, RechargeOrderView> {

    Application application;

    /**
     * Hands the model and the view to BasePresenter; every method below reaches them as mModel and
     * mRootView.
     */
    public RechargePresenter(RechargeOrderModel model, RechargeOrderView view) {
        super(model, view);
    }

    /**
     * Asks the server to check an account before recharging. usertypeId is optional: -1 leaves the
     * key out. A call with usertypeId -1 therefore gives addGetParams a five-key map: account,
     * chargeKey, pfgameId, platformId and password.
     */
    public void checkUser(String account, int pfgameId, int platformId, int usertypeId, String password, String chargeKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        map.put("chargeKey", chargeKey);
        map.put("pfgameId", pfgameId);
        if (usertypeId != -1){
            map.put("usertypeId", usertypeId);
        }
        map.put("platformId", platformId);
        map.put("password", password);
        // new HashMap<>(...) gives the model its own map, separate from whatever addGetParams
        // returned, so later structural changes to one map do not reach the other; every request
        // in this class except initRecharge's builds its argument this way.
        mModel.checkUserRecharge(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CheckUserResult>() {
                    @Override
                    public void accept(CheckUserResult checkUserResult) throws Exception {
                        // This is the only success handler in the class that checks for a null
                        // mRootView. The other handlers call view directly.
                        if (mRootView != null){
                            // The code picks one view callback: 1001 resets the recharge state,
                            // and 5 only shows the server message. Any other code, success
                            // included, hands the whole result to showUserVerification, which then
                            // has to read the code itself.
                            if(checkUserResult.getCode()==1001){
                                mRootView.resetRechargeState();
                            }else if (checkUserResult.getCode()==5) {
                                mRootView.showMessage(checkUserResult.getMessage());
                            }else{
                                mRootView.showUserVerification(checkUserResult);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView!=null) {
                            // A failed check still reaches showUserVerification, but with null, so
                            // that view method has to accept a null result; the cast fixes the
                            // static type of the null argument. The log call sits inside the null
                            // check, so nothing is logged once the view is gone.
                            mRootView.showUserVerification((CheckUserResult)null);
                            LogUtils.e("checUser",throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the game and platform ids together with the app user id, which is read from
     * AppParamsUtils at call time, not cached. Any code but 1001 reaches showAccountCheck; a
     * failure after the retries is only logged.
     */
    public void checkGetAccount(int pfgameId,int platformId){
        Map<String, Object> map = new HashMap<>();
        map.put("pfgameId", pfgameId);
        map.put("platformId", platformId);
        map.put("appUserId", AppParamsUtils.getAppUserId());
        mModel.checkGetAccount(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CheckGetAccountResult>() {
                    @Override
                    public void accept(CheckGetAccountResult checkGetAccountResult) throws Exception {
                        if(checkGetAccountResult.getCode()==1001){
                            mRootView.resetRechargeState();
                        }else{
                            mRootView.showAccountCheck(checkGetAccountResult);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("checkGetAccount",throwable.getMessage());
                    }
                });
    }

    /**
     * Same request shape as checkGetAccount, sent to getRebateAccount instead; non-1001 results go
     * to showRebateAccount. Failures are logged under the tag getAccount, which is the string to
     * search for when tracing this call.
     */
    public void getRebateAccount(int pfgameId,int platformId){
        Map<String, Object> map = new HashMap<>();
        map.put("pfgameId", pfgameId);
        map.put("platformId", platformId);
        map.put("appUserId", AppParamsUtils.getAppUserId());
        mModel.getRebateAccount(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetRebateAccountResult>() {
                    @Override
                    public void accept(GetRebateAccountResult result) throws Exception {
                        if(result.getCode()==1001){
                            mRootView.resetRechargeState();
                        }else{
                            mRootView.showRebateAccount(result);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getAccount",throwable.getMessage());
                    }
                });
    }

    /**
     * Unlike the two requests above, this map carries no appUserId. account and pfaccount are both
     * put in with no emptiness check, so whatever the caller passes is sent.
     */
    public void getRebate(String account, String pfaccount, int pfgameId, int platformId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pfaccount", pfaccount);
        map.put("account", account);
        map.put("pfgameId", pfgameId);
        map.put("platformId", platformId);
        mModel.getRebate(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetRebateResult>() {
                    @Override
                    public void accept(GetRebateResult getRebateResult) throws Exception {
                        if(getRebateResult.getCode()==1001){
                            mRootView.resetRechargeState();
                        }else{
                            mRootView.showRebateResult(getRebateResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getRebate",throwable.getMessage());
                    }
                });

    }


    /**
     * Creates a recharge order from screen input. Only two fields are optional: otherAccount is
     * left out when StringUtil.isEmpty reports it empty, and inputPictureId when it is 0;
     * couReceiveId is sent even as 0. With every field present the map has 19 keys. With
     * otherAccount "" and inputPictureId 0 it has 17.
     */
    public void createOrder(String channel, String account, String pfgamename, double amount, int orderType, int pfgameId, int platformId, String channelname, String otherAccount,
                            String inputAccount, String inputPassword, String inputServer,
                            String inputRolename, String inputRemark, String inputQq, int couReceiveId, int inputPictureId, String chargeKey
    ) {
        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        map.put("channelname", channelname);
        map.put("chargeKey", chargeKey);
        map.put("appUserId", AppParamsUtils.getAppUserId());
        map.put("channel", channel);
        map.put("pfgamename", pfgamename);
        map.put("amount", amount);
        map.put("orderType", orderType);
        map.put("pfgameId", pfgameId);
        map.put("platformId", platformId);
        if (!StringUtil.isEmpty(otherAccount)) {
            map.put("otherAccount", otherAccount);
        }
        map.put("inputAccount", inputAccount);
        map.put("inputPassword", inputPassword);
        map.put("inputServer", inputServer);
        map.put("inputRolename", inputRolename);
        map.put("inputRemark", inputRemark);
        map.put("inputQq", inputQq);
        map.put("couReceiveId", couReceiveId);
        if (inputPictureId != 0) {
            map.put("inputPictureId", inputPictureId);
        }


        // retryWhen resubscribes this whole call, so a create request that fails is sent again.
        // One call of this method can therefore put up to three create requests on the wire.
        mModel.createOrder(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CreateOrderResult>() {
                    @Override
                    public void accept(CreateOrderResult createOrderResult) throws Exception {
                        // Code 1030 is handled apart from the others and calls onRechargeFinished
                        // instead of showCreateOrder. The success path does not touch the loader;
                        // of the two handlers, only the error one below stops it.
                        if(createOrderResult.getCode()==1001){
                            mRootView.resetRechargeState();
                        }else if(createOrderResult.getCode()==1030){
                            mRootView.onRechargeFinished();
                        }else{
                            mRootView.showCreateOrder(createOrderResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // After the third failed attempt no view callback runs, so stopping the
                        // loader here is what ends the waiting state on this path.
                        UpingLoader.stopLoading();
                        LogUtils.e("createOrder",throwable.getMessage());

                    }
                });
    }

    /**
     * Pays an existing order. paypwd is added only when payType is 6; for any other payType the
     * argument is not sent. The packageName value is a fixed string literal, not read from the
     * running app.
     */
    public void orderPay(String orderId, int payType, String paypwd,String chargeKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        map.put("orderId", orderId);
        map.put("payType", payType);
        map.put("chargeKey", chargeKey);
        map.put("packageName", "com.dalsalor.buff.yingyongbao");

        // With payType 6 the map has six keys before addGetParams: appUserId, orderId, payType,
        // chargeKey, packageName and paypwd. Any other payType leaves five.
        if (payType == 6) {
            map.put("paypwd", paypwd);
        }
        mModel.orderPay(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribe(new Consumer<OrderPayResult>() {
                    @Override
                    public void accept(OrderPayResult orderCreateResult) throws Exception {
                        // The loader is stopped before the code is checked, so it goes away on
                        // every result, the 1001 case included.
                        UpingLoader.stopLoading();
                        if(orderCreateResult.getCode()==1001){
                            mRootView.resetRechargeState();
                        }else{
                            mRootView.showOrderPay(orderCreateResult);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The loader is also stopped when the pay request fails, so the UI is not
                        // left waiting.
                        UpingLoader.stopLoading();
                        LogUtils.e("orderPay",throwable.getMessage());

                    }
                });
    }

    /**
     * Looks up one order by id for the current app user. Any code but 1001 goes to showOrderInfo,
     * so the view has to check success itself.
     */
    public void queryOrderInfo(String orderId) {
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        map.put("orderId", orderId);
        mModel.getOrderInfo(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<OrderInfoResult>() {
                    @Override
                    public void accept(OrderInfoResult orderInfoResult) throws Exception {
                        if(orderInfoResult.getCode()==1001){
                            mRootView.resetRechargeState();
                        }else{
                            mRootView.showOrderInfo(orderInfoResult);
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getOrderInfo",throwable.getMessage());

                    }
                });
    }


    /**
     * The account travels under the key FanAccount, and rechargeMoney is sent as a double. No
     * appUserId is added here. Failures are logged with the tag getOrderInfo, the same tag
     * queryOrderInfo uses.
     */
    public void getBindStatus(String account, double rechargeMoney){
        Map<String, Object> map = new HashMap<>();
        map.put("FanAccount", account);
        map.put("rechargeMoney", rechargeMoney);
        mModel.getBindStatus(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetBindStatusResult>() {
                    @Override
                    public void accept(GetBindStatusResult result) throws Exception {
                        if (result.getCode()==1001){
                            mRootView.resetRechargeState();
                        }else {
                            mRootView.showBindStatus(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getOrderInfo",throwable.getMessage());
                    }
                });
    }

    /**
     * Only code 0 reaches showResult and 1001 triggers login. Any other code is dropped with no
     * callback to the mRootView.
     */
    public void getPriceList(int platformId){
        Map<String, Object> map = new HashMap<>();
        map.put("platformId", platformId);
        mModel.getPriceList(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<PriceListResult>() {
                    @Override
                    public void accept(PriceListResult result) throws Exception {
                        if (result.getCode()==0) {
                            mRootView.showPriceList(result);
                        } else if (result.getCode() == 1001) {
                            mRootView.resetRechargeState();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getPriceList", throwable.getMessage());
                    }
                });
    }


    /**
     * isOne is always sent as 1. imei is sent only when not empty, so an empty imei leaves just
     * appUserId and isOne in the map before addGetParams.
     */
    public void getLateDown(String imei){
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        map.put("isOne", 1);
        if (!StringUtil.isEmpty(imei))
            map.put("imei", imei);

        mModel.getLateDown(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetLateDownResult>() {
                    @Override
                    public void accept(GetLateDownResult result) throws Exception {
                        if (result.getCode()==1001){
                            mRootView.resetRechargeState();
                        }else {
                            // Every non-1001 code, including error codes, reaches
                            // showLateDownInfo.
                            mRootView.showLateDownInfo(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("getLateDown",throwable.getMessage());
                    }
                });
    }

    /**
     * The annotation silences the lint warning about the Disposable that subscribe returns and
     * this method does not keep.
     */
    @SuppressLint("CheckResult")
    public void initRecharge(int pfgameId,int platformId) {
        // The raw map is copied and handed to getRechargeRecord without passing through
        // addGetParams, so the request holds only pfgameId and platformId. The cast gives the
        // lambda below a typed RechargeRecordResultNew.
        Map map =  new HashMap<>();
        map.put("pfgameId",pfgameId);
        map.put("platformId",platformId);
        // this endpoint takes the raw map instead of a built request body
        ((Observable<RechargeRecordResultNew>) mModel.getRechargeRecord(new HashMap<>(map)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(rechargeRecordResult -> handleRechargeRecord(rechargeRecordResult),
                        (throwable) -> {
                            LogUtils.e("initRecharge",throwable.getMessage());
                        }
                );
    }

    /**
     * Only code 0 reaches showRechargeRecords. Every other code, 1001 included, ends here with no
     * view callback, unlike the handlers that send 1001 to resetRechargeState.
     */
    private void handleRechargeRecord(RechargeRecordResultNew rechargeRecordResult) throws Exception {
        if(rechargeRecordResult.getCode()==0){
            mRootView.showRechargeRecords(rechargeRecordResult);
        }
    }


    /**
     * addAccount is always sent, and account only when not empty. type never reaches the server:
     * the handler captures it and passes it unchanged to showRechargeInit, so a call with type 2
     * ends in showRechargeInit(result, 2).
     */
    public void getRechargeInit(int pfgameId, int platformId, int addAccount,String account, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("pfgameId", pfgameId);
        map.put("platformId", platformId);
        map.put("addAccount", addAccount);
        if (!StringUtil.isEmpty(account))
            map.put("account",account);
        mModel.initRecharge(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<RechargeInitResult>() {
                               @Override
                               public void accept(RechargeInitResult result) throws Exception {
                                   if (result.getCode() == 1001) {
                                       mRootView.resetRechargeState();
                                   } else {
                                       mRootView.showRechargeInit(result, type);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e("initRecharge", throwable.getMessage());

                            }
                        });
    }

    /**
     * The keys here are platfromid, gameid and money, spelled as written, not the platformId and
     * pfgameId the other requests use; changing them changes what the server receives. money is an
     * int here, while createOrder sends its amount as a double.
     */
    public void getCoupon(int platformId, int gameId, int money, String account) {
        Map<String, Object> map = new HashMap<>();
        map.put("platfromid", platformId);
        map.put("gameid", gameId);
        map.put("money", money);
        map.put("account", account);
        mModel.getCoupon(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<SelectCouponResult>() {
                               @Override
                               public void accept(SelectCouponResult selectCouponResult) throws Exception {
                                   if (selectCouponResult.getCode() == 1001) {
                                       mRootView.resetRechargeState();
                                   } else {
                                       mRootView.showCouponSelection(selectCouponResult);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e("getCoupon", throwable.getMessage());

                            }
                        });
    }

    /**
     * Starts from an empty map, so the request carries only what addGetParams returns for it.
     * Every result goes to showRechargeMsg with no code check, 1001 included.
     */
    public void getRechargeMsg(){
        HashMap<String, Object> map = new HashMap<>();
        mModel.getRechargeMsg(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<RechargeMsgResult>() {
                               @Override
                               public void accept(RechargeMsgResult rechargeMsgResult) throws Exception {
                                   mRootView.showRechargeMsg(rechargeMsgResult);
                               }
                           }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e("getRechargeMsg", throwable.getMessage());

                            }
                        }
                );
    }

    /**
     * type is always 1 here. There is no code check, so every response goes to the mRootView.
     */
    public  void getRechargeTypes(){
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        mModel.selectPayChannel(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseIntResult>() {
                               @Override
                               public void accept(BaseIntResult result) throws Exception {
                                   mRootView.showRechargeIntStatus(result);
                               }
                           }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e("getRechargeMsg", throwable.getMessage());

                            }
                        }
                );
    }

    /**
     * Sends the two ids to getTencentOrderAccount and passes every CheckUserResult to
     * showCheckUser. There is no 1001 branch, so the view also receives that code. Failures are
     * logged with the tag getRechargeMsg.
     */
    public void getRechargeStatus(int pfgameId, int platformId){
        Map<String, Object> map = new HashMap<>();
        map.put("pfgameId", pfgameId);
        map.put("platformId", platformId);
        mModel.getTencentOrderAccount(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CheckUserResult>() {
                               @Override
                               public void accept(CheckUserResult result) throws Exception {
                                   mRootView.showCheckUser(result);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e("getRechargeMsg", throwable.getMessage());
                            }
                        }
                );
    }

    /**
     * Sends one classifygameId to getAttentionStatus. 1001 resets the recharge state, and any
     * other result goes to showIntStatus.
     */
    public void getClassifyGame(int classifygameId){
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", classifygameId);
        mModel.getAttentionStatus(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseIntResult>() {
                               @Override
                               public void accept(BaseIntResult result) throws Exception {
                                   if (result.getCode() == 1001) {
                                       mRootView.resetRechargeState();
                                   } else {
                                       mRootView.showIntStatus(result);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            // This empty error consumer still matters: in RxJava 2, errors from a
                            // subscription with no error consumer go to RxJavaPlugins.onError,
                            // which by default hands them to the thread's uncaught exception
                            // handler. Here a call that fails three times just ends, with no log
                            // and no view callback.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }
                );
    }

    /**
     * Sends all three ids to attentionGame. Results other than 1001 go to showRechargeResult.
     */
    public void queryClassifyGame(int classifygameId, int platformId, int pfgameId){
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", classifygameId);
        map.put("platformId",platformId);
        map.put("pfgameId",pfgameId);
        mModel.attentionGame(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult result) throws Exception {
                                   if (result.getCode() == 1001) {
                                       mRootView.resetRechargeState();
                                   } else {
                                       mRootView.showRechargeResult(result);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            // Same empty error consumer as in getClassifyGame: a call that fails
                            // three times ends with no log and no view callback.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }
                );
    }

    /**
     * Sends one classifygameId to cancelAttention and routes non-1001 results to
     * showRechargeStatus.
     */
    public void getClassifyGameList(int classifygameId){
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", classifygameId);
        mModel.cancelAttention(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult result) throws Exception {
                                   if (result.getCode() == 1001) {
                                       mRootView.resetRechargeState();
                                   }else {
                                       mRootView.showRechargeStatus(result);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            // Empty for the same reason as the two consumers above; failures after
                            // the retries leave no trace.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }
                );
    }

    /**
     * account and password are each left out when empty. A call with both empty therefore sends
     * only accountType and orderId before addGetParams. accountType is also captured by the
     * handler and passed back to showPayIntStatus, so the view learns which kind of account the
     * answer is for.
     */
    public void bindAccount(int accountType, String orderId, String account, String password){
        Map<String, Object> map = new HashMap<>();
        map.put("accountType",accountType);
        map.put("orderId",orderId);
        if (!StringUtil.isEmpty(account)){
            map.put("account",account);
        }
        if (!StringUtil.isEmpty(password)){
            map.put("password",password);
        }
        mModel.getTencentAccount(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseIntResult>() {
                               @Override
                               public void accept(BaseIntResult result) throws Exception {
                                   if (result.getCode() == 1001) {
                                       mRootView.resetRechargeState();
                                   }else {
                                       mRootView.showPayIntStatus(result,accountType);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            // A failed bind is logged and reported to the view as a network error.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e("bindAccount", throwable.getMessage());
                                if (mRootView != null) {
                                    mRootView.showRechargeNotice("网络异常");
                                }
                            }
                        }
                );
    }


    /**
     * Sends a name and an ID number under the keys name and idcard. The handler branches on code
     * 0: 0 goes to showRechargeSuccess, 1001 resets the state, and any other code shows the server
     * message. A failure shows the same fixed notice as bindAccount's but writes no log.
     */
    public void verifyIdCard(String name,String idCard){
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("idcard", idCard);

        mModel.verifiedName(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult result) throws Exception {
                                   if (result.getCode() == 0) {
                                       mRootView.showRechargeSuccess(result);
                                   }  else if (result.getCode() == 1001) {
                                       mRootView.resetRechargeState();
                                   }else {
                                       mRootView.showRechargeNotice(result.getMessage());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (mRootView != null) {
                                    mRootView.showRechargeNotice("网络异常");
                                }
                            }
                        }
                );
    }

    /**
     * buildMultipartBody, from BasePresenter, builds the body from the string list, with 3 as its
     * second argument. The result is cast to MultipartBody, so it has to be one, or a
     * ClassCastException is thrown before any request is made. There is no 1001 branch: code 0
     * goes to showUploadResult and every other code to the message notice.
     */
    public void uploadImages(List<String> stringList) {
        mModel.uploadRechargeProof((MultipartBody) buildMultipartBody(stringList, 3))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<UploadResult>() {
                               @Override
                               public void accept(UploadResult uploadResult) throws Exception {
                                   if (uploadResult.getCode() == 0) {
                                       mRootView.showUploadResult(uploadResult);
                                   } else {
                                       mRootView.showRechargeNotice(uploadResult.getMessage());
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e("updataImg",throwable.getMessage());
                            }
                        }
                );
    }

    /**
     * Sends all eight arguments to addRechargeEvent, each under its own parameter name. The
     * success consumer is empty, so the view never hears of the result. Failures are logged with
     * the tag updataImg.
     */
    public void reportRechargeOptions(String chargeKey, int pfgameId,int platformId, int type, int sourceType, int chooseGameType, int exitSite, int isContent){
        Map<String, Object> map = new HashMap<>();
        map.put("chargeKey",chargeKey);
        map.put("pfgameId", pfgameId);
        map.put("platformId", platformId);
        map.put("type", type);
        map.put("sourceType", sourceType);
        map.put("exitSite", exitSite);
        map.put("isContent", isContent);
        map.put("chooseGameType", chooseGameType);
        // This report is retried like the other requests, so if a failure comes after the server
        // has accepted an attempt, one call can record the same report up to three times.
        mModel.addRechargeEvent(new HashMap<>(addGetParams(map)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2,0))
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult base) throws Exception {
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e("updataImg", throwable.getMessage());
                            }
                        }
                );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.application = null;
    }

    /**
     * Sends the order parameters of a failed recharge again, once the user confirms the tip
     * showRechargeFailure showed; the answer is handled as createOrder's.
     */
    public void submit(Map<String, Object> map) {
        // Unlike createOrder, this chain has no retryWhen, so a failed submit reaches the error
        // consumer after a single attempt and the order is sent only once. The caller's map goes
        // through addGetParams as given, so it must already hold every order field the server
        // expects.
        mModel.createOrder(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CreateOrderResult>() {
                    @Override
                    public void accept(CreateOrderResult createOrderResult) throws Exception {
                        if (createOrderResult.getCode() == 1001) {
                            mRootView.resetRechargeState();
                        } else if (createOrderResult.getCode() == 1030) {
                            mRootView.onRechargeFinished();
                        } else {
                            mRootView.showCreateOrder(createOrderResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        UpingLoader.stopLoading();
                        LogUtils.e("submit", throwable.getMessage());
                    }
                });
    }

    /** Platform-balance payment: the SMS code for the order is requested; the code dialog opens on the answer. */
    public void startPay(String orderId, String amount) {
        // No Observable chain is built here. The map and a new PlatformBalancePayCodeObserver go
        // to requestRechargeOrderWithCallback, and this method sets no scheduler or retry of its
        // own. amount is a String here, while createOrder sends a double.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        map.put("orderId", orderId);
        map.put("amount", amount);
        mModel.requestRechargeOrderWithCallback(new HashMap<>(addGetParams(map)), new PlatformBalancePayCodeObserver(this));
    }

    /** orderPay of a platform-balance payment, carrying the SMS code's otpId and the entered code. */
    public void payWithOtp(String orderId, int payType, String paypwd, String otpId, String chargeKey, String code) {
        // Builds the same map as orderPay and adds otpId and code. As in orderPay, paypwd is sent
        // only for payType 6, and RetryWithDelay(0, 0) lets the request go out once.
        Map<String, Object> map = new HashMap<>();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        map.put("orderId", orderId);
        map.put("payType", payType);
        map.put("chargeKey", chargeKey);
        map.put("packageName", "com.dalsalor.buff.yingyongbao");
        map.put("otpId", otpId);
        map.put("code", code);
        if (payType == 6) {
            map.put("paypwd", paypwd);
        }
        mModel.orderPay(new HashMap<>(addGetParams(map))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(0, 0))
                .subscribe(result -> {
                    UpingLoader.stopLoading();
                    OrderPayResult orderPayResult = (OrderPayResult) result;
                    if (orderPayResult.getCode() == 1001) {
                        mRootView.resetRechargeState();
                    } else {
                        mRootView.showOrderPay(orderPayResult);
                    }
                }, throwable -> {
                    UpingLoader.stopLoading();
                    LogUtils.e("payWithOtp", ((Throwable) throwable).getMessage());
                });
    }

    /** The SMS code of a platform-balance payment was sent: the code dialog opens for it. */
    public static final class PlatformBalancePayCodeObserver implements io.reactivex.Observer<com.dalsalor.data_component.model.BaseDataModel<Object>> {
        /**
         * The observer keeps the presenter it was built with and reaches mRootView through it when
         * each event arrives, so every callback sees whether the view is attached at that moment.
         */
        public final RechargePresenter presenter;

        public PlatformBalancePayCodeObserver(RechargePresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // Hands the subscription to the presenter's addDisposable. No other request in this
            // class hands its subscription to the presenter.
            presenter.addDisposable(d);
        }

        @Override
        public void onNext(com.dalsalor.data_component.model.BaseDataModel<Object> result) {
            // Returns before the result is read when the view is gone, so no dialog or notice is
            // attempted after the view is released.
            if (presenter.mRootView == null) {
                return;
            }
            // PlatformBalancePresenter.dataAs is asked for a PlatformBalancePayCodeResult from the
            // generic result. The dialog opens only when isSuccess() is true and that conversion
            // returned an object. If either check fails, for example a success with nothing to
            // convert, the server message is shown instead.
            com.dalsalor.compat_component.mvp.model.entity.PlatformBalancePayCodeResult code =
                    PlatformBalancePresenter.dataAs(result, com.dalsalor.compat_component.mvp.model.entity.PlatformBalancePayCodeResult.class);
            if (result.isSuccess() && code != null) {
                presenter.mRootView.showBalancePayCode(code);
            } else {
                presenter.mRootView.showRechargeNotice(result.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            // Stream errors show the same fixed notice as bindAccount's failure, and only while a
            // view is attached. Nothing is logged on this path.
            if (presenter.mRootView != null) {
                presenter.mRootView.showRechargeNotice("网络异常");
            }
        }

        @Override
        public void onComplete() {
        }
    }
}
