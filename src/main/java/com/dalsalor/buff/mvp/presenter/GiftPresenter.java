/*
 * Loads the gift list for a game classification and claims gifts, routing each reply to the view
 * by result code. loadGiftList posts a map built by SubPackageService.buildPostRequestBody to
 * g.getGiftList. claimGift and claimGiftWithCaptcha build parameter maps that requestGift sends
 * through SubPackageService.buildEncryptedRequestBody to g.receiveGift. Requests run on an IO
 * thread with up to two immediate retries, and replies are handled on the main thread. Unlike the
 * other presenters here, this one extends com.jess.arms.mvp.BasePresenter directly.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.app.SubPackageService;
import com.dalsalor.buff.mvp.contract.GiftContract.GiftModel;
import com.dalsalor.buff.mvp.contract.GiftContract.GiftView;
import com.dalsalor.buff.mvp.model.entity.GameGetGiftResult;
import com.dalsalor.buff.mvp.model.entity.GameGiftListResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class GiftPresenter extends com.jess.arms.mvp.BasePresenter<GiftModel, GiftView> {
    RxErrorHandler errorHandler;
    Application application;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;

    public GiftPresenter(GiftModel model, GiftView rootView) {
        super(model, rootView);
    }

    /**
     * refresh is final because the success consumer captures it and passes it on to h.showGiftList
     * with the list.
     */
    public void loadGiftList(int classifyGameId, int userId, int appUserId,final boolean refresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", classifyGameId);
        map.put("userId", userId);
        map.put("appUserId", appUserId);

        // This request goes through buildPostRequestBody rather than addGetParams, which the list
        // loads in the other presenters use.
        g.getGiftList(SubPackageService.buildPostRequestBody(map)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(new Consumer<GameGiftListResult>() {
            @Override
            public void accept(GameGiftListResult marketGameResult) throws Exception {
                handleResult(marketGameResult);
            }

            public void handleResult(GameGiftListResult result) throws Exception {
                if (result.getCode() == 0) {
                    // A code of 0 with a null or empty list shows the empty view with 礼包 and 2
                    // instead of calling showGiftList. For example, a refresh that returns zero
                    // gifts calls showEmptyView rather than showGiftList with an empty list and
                    // true.
                    if (result.getDataList() != null && result.getDataList().size() > 0) {
                        h.showGiftList(result.getDataList(),refresh);
                    } else {
                        h.showEmptyView("礼包", 2);
                    }
                } else if (result.getCode() == 1001) {
                    h.showLoginExpired();
                } else {
                    // For any code other than 0 and 1001, the empty view is shown first and then
                    // the server message.
                    h.showEmptyView("礼包", 2);
                    h.showErrorMessage(result.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception {
                // Thrown errors are printed, and both the empty view and a message are shown.
                throwable.printStackTrace();
                h.showEmptyView("礼包", 2);
                h.showErrorMessage("网络错误，请稍后重试");
            }
        });
    }

    /**
     * 领取礼包CDKEY
     * @param gid           礼包id
     * @param giftAppUserId 领取礼包所使用的账号（小号）
     */
    public void claimGift(int gid, int giftAppUserId) {
        Map<String, Object> params = new HashMap<>();
        params.put("giftId", gid);
        params.put("appUserId", giftAppUserId);
        requestGift(params);
    }

    /**
     * Builds the same two keys as claimGift plus the four nc strings, unchanged.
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
     * 领取礼包CDKEY
     *
     * @param params 请求参数
     */
    public void requestGift(Map<String, Object> params) {
        g.receiveGift(SubPackageService.buildEncryptedRequestBody(params)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0)).subscribe(new Consumer<GameGetGiftResult>() {
            @Override
            public void accept(GameGetGiftResult gameGetGiftResult) throws Exception {
                handleResult(gameGetGiftResult);
            }

            // Codes are routed 0, 1001, 1, then everything else. There is no 1026 branch here, so
            // a 1026 reply goes to showGiftMessage like any other unlisted code.
            public void handleResult(GameGetGiftResult result) throws Exception {
                if (result.getCode() == 0) {
                    if (result.getGetGiftVo() != null) {
                        h.showReceivedGift(result.getGetGiftVo());
                    }
                } else if (result.getCode() == 1001) {
                    h.showLoginExpired();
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
                throwable.printStackTrace();
                // Unlike the handler in loadGiftList, this one shows only the message and not the
                // empty view.
                h.showErrorMessage("网络错误，请稍后重试");
            }
        });
    }

    @Override
    public void b() {
        // super.b() runs before the fields are nulled.
        super.b();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
