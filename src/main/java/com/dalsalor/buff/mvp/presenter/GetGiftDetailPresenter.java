/*
 * Drives a gift detail page: loading a gift's details, claiming it for an account, sending it to
 * another player's account, and listing sub-accounts. The four claim and send methods differ only
 * in which keys they put into a parameter map. All of them funnel into requestGift, which sends
 * the map through SubPackageService.buildEncryptedRequestBody to g.receiveGift. Every request runs
 * on an IO thread with up to two immediate retries, and its reply is routed by result code on the
 * main thread, with code 1001 going to showLoginExpired in each handler. A reply with code 1026
 * goes to h.showCaptcha, and the WithCaptcha methods send the same keys plus four nc values.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.app.SubPackageService;
import com.dalsalor.buff.mvp.contract.GetGiftDetailContract.GetGiftDetailModel;
import com.dalsalor.buff.mvp.contract.GetGiftDetailContract.GiftDetailView;
import com.dalsalor.buff.mvp.model.entity.GameGetGiftResult;
import com.dalsalor.buff.mvp.model.entity.GameSubAccountListResult;
import com.dalsalor.buff.mvp.model.entity.GiftDetailResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Describe :礼包详情的页面代码
 */
public class GetGiftDetailPresenter extends BasePresenter<GetGiftDetailModel, GiftDetailView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;

    public GetGiftDetailPresenter(GetGiftDetailModel model, GiftDetailView rootView) {
        super(model, rootView);
    }

    /**
     *
     * @param giftId 礼包id
     */
    public void loadGiftDetail(final int giftId) {
        // The gift id is sent under the plain key id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", giftId);
        g.getGiftDetail(addGetParams(map)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(new Consumer<GiftDetailResult>() {
            @Override
            public void accept(GiftDetailResult giftDetailResult) throws Exception {
                handleResult(giftDetailResult);
            }

            public void handleResult(GiftDetailResult result) throws Exception {
                if (result.getCode() == 0) {
                    h.showGiftDetail(result);
                } else if (result.getCode() == 1001) {
                    h.showLoginExpired();
                } else {
                    h.showErrorMessage(result.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (h != null) {
                    h.showErrorMessage("网络异常");
                }
            }
        });
    }

    /**
     * 领取礼包CDKEY
     */
    public void claimGift(int gid, int giftAppUserId) {
        // The appUserId sent is the giftAppUserId passed in by the caller, not an id read here.
        Map<String, Object> params = new HashMap<>();
        params.put("giftId", gid);
        params.put("appUserId", giftAppUserId);
        requestGift(params);
    }

    /**
     * Builds the same two keys as claimGift and adds the four nc strings unchanged. HashMap
     * accepts null values, so a null argument is put into the map as it is.
     */
    public void claimGiftWithCaptcha(int gid, int giftAppUserId, String ncToken, String ncSessionId, String ncSig, String ncScene) {
        Map<String, Object> params = new HashMap<>();
        params.put("giftId", gid);
        params.put("appUserId", giftAppUserId);
        params.put("ncToken", ncToken);
        params.put("ncSessionId", ncSessionId);
        params.put("ncSig", ncSig);
        params.put("ncScene", ncScene);
        requestGift(params);
    }

    /**
     * 赠送礼包给好友
     *
     * @param gid        礼包ID
     * @param giftName   好友游戏账号
     * @param gameRoleId 游戏id
     */

    public void sendGiftToFan(int gid, String giftName, String gameRoleId) {
        // giftName is sent as fanAccount and gameRoleId as gameId. No appUserId key is put in this
        // map, unlike claimGift.
        Map<String, Object> params = new HashMap<>();
        params.put("giftId", gid);
        params.put("fanAccount", giftName);
        params.put("gameId", gameRoleId);
        requestGift(params);
    }

    /**
     * Uses the same three keys as sendGiftToFan plus the four nc strings.
     */
    public void sendGiftToFanWithCaptcha(int gid, String giftName, String gameRoleId, String ncToken,
                                         String ncSessionId, String ncSig, String ncScene) {
        Map<String, Object> params = new HashMap<>();
        params.put("giftId", gid);
        params.put("fanAccount", giftName);
        params.put("gameId", gameRoleId);
        params.put("ncToken", ncToken);
        params.put("ncSessionId", ncSessionId);
        params.put("ncSig", ncSig);
        params.put("ncScene", ncScene);
        requestGift(params);
    }


    /**
     * No keys are checked here, so whatever map the caller builds is what gets sent to
     * g.receiveGift.
     */
    public void requestGift(Map<String, Object> params) {
        g.receiveGift(SubPackageService.buildEncryptedRequestBody(params)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(new Consumer<GameGetGiftResult>() {
            @Override
            public void accept(GameGetGiftResult gameGetGiftResult) throws Exception {
                handleResult(gameGetGiftResult);
            }

            public void handleResult(GameGetGiftResult result) throws Exception {
                // Codes are routed in this order. Code 0 with a non-null getGetGiftVo goes to
                // showReceivedGift, and code 0 with a null one calls nothing. Then 1001 goes to
                // showLoginExpired, 1026 to showCaptcha, 1 to showGiftError, and any other code to
                // showGiftMessage. For example, code 1026 never reaches showGiftMessage because
                // its branch comes first.
                if (result.getCode() == 0) {
                    if (result.getGetGiftVo() != null) {
                        h.showReceivedGift(result.getGetGiftVo());
                    }
                } else if (result.getCode() == 1001) {
                    h.showLoginExpired();
                } else if (result.getCode() == 1026) {
                    h.showCaptcha(result);
                } else if (result.getCode() == 1) {
                    h.showGiftError(result);
                } else {
                    h.showGiftMessage(result);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception {
                // A thrown error is printed and the view shows "网络异常", as in
                // loadGiftDetail.
                throwable.printStackTrace();
                if (h != null) {
                    h.showErrorMessage("网络异常");
                }
            }
        });
    }


    public void loadSubAccounts(int cid) {
        Map<String, Object> map = new HashMap<>();
        // The classification id is sent under the key id.
        map.put("id", cid);
        g.getSubAccountList(addGetParams(map)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(new Consumer<GameSubAccountListResult>() {
            @Override
            public void accept(GameSubAccountListResult marketGameResult) throws Exception {
                handleResult(marketGameResult);
            }

            public void handleResult(GameSubAccountListResult result) throws Exception {
                if (result.getCode() == 0) {
                     // Only the data list is passed on, and a null or empty list reaches the view
                     // unchanged.
                     h.showSubAccounts(result.getDataList());
                } else if (result.getCode() == 1001) {
                    h.showLoginExpired();
                } else {
                    h.showErrorMessage(result.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (h != null) {
                    h.showErrorMessage("网络异常");
                }
            }
        });
    }

    @Override
    public void b() {
        // super.b() runs before the four fields are nulled.
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
