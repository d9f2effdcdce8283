/*
 * Loads a game's gift packs and claims them. loadGiftList posts the game id as a JSON body and
 * hands the list to the view along with the caller's refresh flag. getGift and getGiftWithCaptcha
 * differ only in that the second adds four captcha fields to the map. Both funnel into
 * requestGift, which encrypts the map, submits it and routes the reply by code. The possible
 * callbacks are a gift result, login expiry, a captcha prompt, a notice or a failure. Network
 * errors reach the view as their raw message.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.app.SubPackageService;
import com.dalsalor.buff.mvp.contract.GameInfoGiftContract;
import com.dalsalor.buff.mvp.model.entity.GameGetGiftResult;
import com.dalsalor.buff.mvp.model.entity.GameGiftListResult;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 类功能：游戏详情礼包
 */

public class GameInfoGiftPresenter extends BasePresenter<GameInfoGiftContract.GameInfoGiftModelApi, GameInfoGiftContract.GameInfoGiftView> {

    RxErrorHandler errorHandler;
    com.jess.arms.b.d appManager;
    com.jess.arms.http.a.c imageLoader;
    Application application;

    /**
     * Constructs a BasePresenter using the passed in model and rootView.
     *
     * @param model    model
     * @param rootView rootView
     */
    public GameInfoGiftPresenter(GameInfoGiftContract.GameInfoGiftModelApi model, GameInfoGiftContract.GameInfoGiftView rootView) {
        super(model, rootView);
    }

    /**
     * 获取礼包列表
     */
    public void loadGiftList(int classifygameId, boolean refresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", classifygameId);

        model.fetchGiftList(buildJsonBody(map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GameGiftListResult>() {
                    @Override
                    public void accept(@NonNull GameGiftListResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // The refresh flag is passed through unchanged so the view decides
                            // whether to replace or extend its list.
                            view.showGiftList(result.getDataList(), refresh);
                        } else if (result.getCode() == 1001) {
                            view.onLoginExpired();
                        } else {
                            view.showError(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are printed and passed to the view.
                        throwable.printStackTrace();
                        view.showError(throwable.getMessage());
                    }
                });
    }

    /**
     * 不需要图形验证码的礼包领取
     */
    public void getGift(final int giftId, final int appUserId, boolean isRoleLimit) {
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", giftId);
        map.put("appUserId", appUserId);
        // A 1026 reply from this request is routed to showCaptchaRequired. The captcha variant
        // below sends the same two ids plus four captcha fields.
        requestGift(map, giftId, isRoleLimit);
    }

    /**
     * 需要图形验证码的礼包领取
     */
    public void getGiftWithCaptcha(int giftId, int appUserId, String ncToken, String ncSessionId,
                                   String ncSig, String ncScene, boolean isRoleLimit) {
        Map<String, Object> map = new HashMap<>();
        map.put("giftId", giftId);
        map.put("appUserId", appUserId);
        map.put("ncToken", ncToken);
        map.put("ncSessionId", ncSessionId);
        map.put("ncSig", ncSig);
        map.put("ncScene", ncScene);
        requestGift(map, giftId, isRoleLimit);
    }

    /**
     * 礼包领取的通用请求
     */
    public void requestGift(Map<String, Object> map, final int giftId, final boolean isRoleLimit) {
        // The map is encrypted by SubPackageService, unlike the list request, which passes its map
        // through buildJsonBody.
        model.submitGift(SubPackageService.buildEncryptedRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GameGetGiftResult>() {
                    @Override
                    public void accept(@NonNull GameGetGiftResult result) throws Exception {
                        // Dispatch order is: 0 success, 1001 login expiry, 1026 captcha, 1 notice,
                        // and anything else failure. For example, code 2 reaches showGiftFailure
                        // with the whole result.
                        if (result.getCode() == 0) {
                            // A code 0 reply with no gift object is dropped without any callback.
                            if (result.getGetGiftVo() != null) {
                                view.showGiftResult(result.getGetGiftVo(), giftId, isRoleLimit);
                            }
                        } else if (result.getCode() == 1001) {
                            view.onLoginExpired();
                        } else if (result.getCode() == 1026) {
                            view.showCaptchaRequired(result);
                        } else if (result.getCode() == 1) {
                            view.showGiftNotice(result);
                        } else {
                            view.showGiftFailure(result);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are printed and passed to the view.
                        throwable.printStackTrace();
                        view.showError(throwable.getMessage());

                    }
                });
    }


    @Override
    public void onDestroy() {
        // Base teardown runs first, then the held references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
