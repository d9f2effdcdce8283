/*
 * Presenter for a game's detail screen that turns view requests into model calls and hands the
 * replies back to the view. Each public method builds a parameter map, passes it through
 * addGetParams (or buildJsonBody for the download and recharge lists), runs the request on
 * RxJava's IO scheduler, retries it up to twice with no delay, and delivers the result or the
 * final error on the Android main thread. The success consumers branch on the result code: 0 is
 * treated as success and, for several requests, 1001 routes to view.onNotLogin. No mutable state
 * is kept between requests; values the view needs back, such as page, type, platformId or
 * followType, are captured from the method arguments and echoed into the callback.
 */
package com.dalsalor.buff.mvp.presenter;

import android.app.Application;

import com.dalsalor.buff.app.BuffApplication;
import com.dalsalor.buff.mvp.contract.GameInfoContract.GameInfoModel;
import com.dalsalor.buff.mvp.contract.GameInfoContract.GameInfoView;
import com.dalsalor.buff.mvp.model.entity.AccountTransactionResult;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CouponListResult;
import com.dalsalor.buff.mvp.model.entity.CouponOpenDetailsResult;
import com.dalsalor.buff.mvp.model.entity.CouponOpenListResult;
import com.dalsalor.buff.mvp.model.entity.GameDetailsTopicResult;
import com.dalsalor.buff.mvp.model.entity.GameDownloadListResult;
import com.dalsalor.buff.mvp.model.entity.GameRechargeListResult;
import com.dalsalor.buff.mvp.model.entity.GetCouponByIdResult;
import com.dalsalor.buff.mvp.model.entity.GetCouponReturnResult;
import com.dalsalor.buff.mvp.model.entity.GetRebateAccountResult;
import com.dalsalor.buff.mvp.model.entity.MarketPropListResult;
import com.dalsalor.buff.mvp.model.entity.NewGameDetailRes;
import com.dalsalor.buff.mvp.model.entity.NewGameInfoNum;
import com.dalsalor.buff.mvp.model.entity.NewVipBean;
import com.dalsalor.buff.mvp.model.entity.OrderGiftResult;
import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.PreferencesUtils;
import com.dalsalor.common.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * The model and view fields, className, addGetParams, buildJsonBody and buildSign used below are
 * inherited from BasePresenter; this class declares only injected helpers.
 */
public class GameInfoPresenter extends BasePresenter<GameInfoModel, GameInfoView> {

    /**
     * The injected fields are set by field injection after the constructor has run, and all four
     * are set to null again in onDestroy.
     */
    @Inject
    RxErrorHandler rxErrorHandler;
    /**
     * loadCouponOpenDetails reads its context from this field, so that call has to happen before
     * onDestroy clears it.
     */
    @Inject
    Application application;
    @Inject
    com.jess.arms.http.a.c imageLoader;
    @Inject
    com.jess.arms.b.d appManager;

    @Inject
    public GameInfoPresenter(GameInfoModel model, GameInfoView view) {
        super(model, view);
    }


    /**
     * 通知服务器
     */
    public void notifyServer(String archived, String cmd, int classifygameId) {
        // The raw map sends archived under the key "success" and cmd under "type", together with
        // an invite code read from preferences under "invite_code" and the spread channel;
        // welfareId and subjectId always go out as empty strings.
        Map map = new HashMap();
        map.put("success", archived);
        map.put("type", cmd);
        map.put("inviteCode", PreferencesUtils.getString(BuffApplication.getAppContext(), "invite_code"));
        map.put("spreadChannel", AppParamsUtils.getSpreadChannel(BuffApplication.getAppContext()));
        map.put("classifygameId", classifygameId);
        map.put("welfareId", "");
        map.put("subjectId", "");
        // Only code 0 reaches the view, with the data and title; any other code, and an error that
        // remains after the retries, is only logged, so the view gets no callback in those cases.
        model.notifyServer(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseDataResult>() {
                    @Override
                    public void accept(BaseDataResult result) throws Exception {
                        if (result.getCode() == 0) {
                            LogUtils.e(className, "通知服务器成功");
                            view.showNotifyResult(result.getData(), result.getTitle());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        LogUtils.e(className, "通知服务器失败");
                    }
                });

    }

    /**
     * 加载下载列表
     *
     * @param needToStart 交给界面的下载列表标志
     */
    public void loadDownloadList(int gameId, int userId, boolean needToStart) {
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", gameId);
        map.put("userId", userId);
        // This body goes through buildJsonBody, as in loadRechargeList, while every other request
        // in this class uses addGetParams.
        model.getDownloadList(buildJsonBody(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GameDownloadListResult>() {
                    @Override
                    public void accept(GameDownloadListResult gameDownloadListResult) throws Exception {
                        // Code 0 with a non-null list and a live view calls showDownloadList with
                        // needToStart passed back unchanged; code 0 with a null list produces no
                        // callback, 1001 calls onNotLogin, and any other code shows the server's
                        // message.
                        if (gameDownloadListResult.getCode() == 0) {
                            if (gameDownloadListResult.getDataList() != null && view != null) {
                                view.showDownloadList(gameDownloadListResult.getDataList(), needToStart);
                            }
                        } else if (gameDownloadListResult.getCode() == 1001) {
                            //不是已登入
                            view.onNotLogin();
                        } else {
                            view.showMessage(gameDownloadListResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // On a final failure the view is told through onRequestError, with a null
                        // check on the view first.
                        if (view != null) {
                            view.onRequestError();
                        }
                    }
                });
    }

    /**
     * 获取游戏详情
     */
    public void loadGameDetail(int gameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", gameId);
        // The game id is sent under "classifygameId"; the reply's data, when present, is handed to
        // the view whole.
        model.getGameDetail(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<NewGameDetailRes>() {
                    @Override
                    public void accept(NewGameDetailRes gameDetailRes) throws Exception {

                        // With code 0 and non-null data the view gets the full detail; with code 0
                        // but no data it falls back to a single tab "推荐" at index 0, and any
                        // nonzero code shows the same fallback tab and then the server's message.
                        if (gameDetailRes.getCode() == 0) {
                            if (gameDetailRes.getData() != null) {

                                view.showGameDetail(gameDetailRes.getData());

                            } else {
                                view.showTab("推荐", 0);
                            }

                        } else {
                            view.showTab("推荐", 0);
                            view.showMessage(gameDetailRes.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.onRequestError();
                        }
                    }
                });
    }

    /**
     * 获取礼物接口
     */
    public void loadOrderGifts(int gameId) {
        Map<String, Object> map = new HashMap<>();
        // This request spells the key "classifygameid" in lower case, unlike the "classifygameId"
        // key used by most other requests here; keys are sent exactly as written.
        map.put("classifygameid", gameId);
        model.getOrderGifts(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<OrderGiftResult>() {
                    @Override
                    public void accept(OrderGiftResult orderGiftResult) throws Exception {

                        // Code 0 with a non-empty list calls showOrderGifts with the whole result;
                        // an empty list or any nonzero code calls showNoGifts, so the view always
                        // gets one of the two on a reply.
                        if (orderGiftResult.getCode() == 0) {

                            if (orderGiftResult.getDataList().size() > 0) {
                                view.showOrderGifts(orderGiftResult);
                            } else {
                                view.showNoGifts();
                            }

                        } else {
                            view.showNoGifts();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.onRequestError();
                        }
                    }
                });
    }

    /**
     * 检查游戏状态，返回码0和5都交给界面处理
     */
    public void checkGameStatus(int classifyGameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", classifyGameId);
        this.model.checkGameStatus(this.addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // Codes 0 and 5 both pass the whole result to onCheckGameStatus, leaving
                        // the view to tell them apart by getCode; 1001 calls onNotLogin and any
                        // other code shows the server's message.
                        if (baseResult.getCode() == 0 || baseResult.getCode() == 5) {
                            view.onCheckGameStatus(baseResult);
                        } else if (baseResult.getCode() == 1001) {
                            view.onNotLogin();
                        } else {
                            view.showMessage(baseResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike most requests here, a final failure shows the fixed text "网络异常"
                        // instead of calling onRequestError.
                        throwable.printStackTrace();
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * 加载游戏充值列表
     */
    public void loadRechargeList(int gameId, int userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", gameId);
        // The user id goes out as "appUserId" here, whereas loadDownloadList sends it as "userId".
        map.put("appUserId", userId);
        model.getRechargeList(buildJsonBody(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GameRechargeListResult>() {
                    @Override
                    public void accept(GameRechargeListResult gameRechargeListResult) throws Exception {
                        // Code 0 with a non-null list shows it, 1001 calls onNotLogin, and every
                        // other code ends without any view callback.
                        if (gameRechargeListResult.getCode() == 0) {
                            if (gameRechargeListResult.getDataList() != null) {
                                view.showRechargeList(gameRechargeListResult.getDataList());

                            }
                        } else if (gameRechargeListResult.getCode() == 1001) {
                            //不是已登入
                            view.onNotLogin();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.onRequestError();
                        }
                    }
                });

    }

    /**
     * 加载账户交易列表
     *
     * @param page 请求的页码，也原样交给界面
     */
    public void loadAccountTransactions(int page, int classifygameid) {
        Map<String, Object> map = new HashMap<>();
        // The page is sent with a page size of 10, as GameInfoAccountPresenter sends it.
        map.put("pageNo", page);
        map.put("pageSize", 10);
        map.put("classifygameid", classifygameid);
        // The page number comes from the caller, and the game id is sent under the lower-case key
        // "classifygameid".
        model.getAccountTransactions(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<AccountTransactionResult>() {
                    @Override
                    public void accept(AccountTransactionResult accountTransactionResult) throws Exception {
                        // The reply is passed on without checking its code, and page is handed
                        // back unchanged alongside the data page.
                        view.showAccountTransactions(accountTransactionResult.getDataPage(), page);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.onRequestError();
                        }

                    }
                });

    }

    /**
     * 领取优惠券，签名不包含fanAccount和fanFlag
     *
     * @param id 优惠券id
     */
    public void receiveCoupon(int id, String imei, String fanAccount, int fanFlag) {
        Map map = new HashMap();
        // The user id comes from AppParamsUtils rather than from the caller.
        map.put("appUserId", AppParamsUtils.getAppUserId());
        map.put("imei", imei);
        map.put("couponId", id);
        // The sign is computed while the map holds only appUserId, imei and couponId; fanAccount
        // and fanFlag are added afterwards, so they are outside it.
        String sign = buildSign(map, "SIGN_KEY_PLACEHOLDER");
        map.put("sign", sign);
        // Optional fields are added only when set: fanAccount when StringUtil.isEmpty reports it
        // non-empty, and fanFlag when it is 0 or more. For example, fanFlag -1 leaves the key out,
        // while fanFlag 0 sends 0.
        if (!StringUtil.isEmpty(fanAccount)) {
            map.put("fanAccount", fanAccount);
        }
        if (fanFlag > -1) {
            map.put("fanFlag", fanFlag);
        }
        model.receiveCoupon(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetCouponReturnResult>() {
                    @Override
                    public void accept(GetCouponReturnResult getCouponReturnResult) throws Exception {
                        // On code 0 the caller's fanFlag and fanAccount are echoed to
                        // onCouponReceived even when they were left out of the request, for
                        // example fanFlag -1; 1001 calls onNotLogin and other codes show the
                        // server's message.
                        if (getCouponReturnResult.getCode() == 0)
                            view.onCouponReceived(getCouponReturnResult, fanFlag, fanAccount);
                        else if (getCouponReturnResult.getCode() == 1001)
                            view.onNotLogin();
                        else
                            view.showMessage(getCouponReturnResult.getMessage());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.onRequestError();
                        }
                    }
                });

    }

    /**
     * 获取游戏专题
     */
    public void loadGameTopics(int gameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", gameId);
        model.getGameTopics(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GameDetailsTopicResult>() {
                    @Override
                    public void accept(GameDetailsTopicResult gameDetailsTopicResult) throws Exception {
                        // Code 0 passes the whole result to showGameTopics, 1001 calls onNotLogin,
                        // and any other code ends without a view callback.
                        if (gameDetailsTopicResult.getCode() == 0) {
                            if (gameDetailsTopicResult != null)
                                view.showGameTopics(gameDetailsTopicResult);
                        } else if (gameDetailsTopicResult.getCode() == 1001)
                            view.onNotLogin();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.onRequestError();
                        }
                    }
                });
    }

    /**
     * 获取返利账号信息
     * */
    public void loadRebateAccount(int pfgameId,int platformId) {
        Map<String, Object> params = new HashMap<>();
        params.put("pfgameId",pfgameId);
        params.put("platformId", platformId);
        // The user id comes from AppParamsUtils, and type is always sent as 1.
        params.put("appUserId", AppParamsUtils.getAppUserId());
        params.put("type",1);

        model.getRebateAccount(addGetParams(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetRebateAccountResult>() {
                    @Override
                    public void accept(final GetRebateAccountResult result) throws Exception {
                        // Code 1001 is checked before 0, and any other code produces no callback;
                        // on success platformId is echoed back so the view gets it with the
                        // account.
                        if (result.getCode() == 1001) {
                            //不是已登入
                            view.onNotLogin();
                        }else if (result.getCode()==0){
                            view.showRebateAccount(result,platformId);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A final failure is only logged under the tag "getAccount"; the view is
                        // not notified.
                        LogUtils.e("getAccount", throwable.getMessage());
                    }
                });

    }

    /**
     * 获取市场道具列表，为0（device为-1）的条件不传
     */
    public void loadMarketProps(final int type, final int classifyGameId, int sever, int device, int saleInd) {
        // Always asks for the first page with 10 items; there is no page argument.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("pageSize", 10);
        // Each filter is optional. classifyGameId, sever and saleInd are left out when 0, but
        // device is left out only when -1, so a device of 0 is sent. For example, (type, 0, 3, -1,
        // 0) sends just pageNo, pageSize and serverid=3.
        if (classifyGameId != 0)
            params.put("classifygameid", classifyGameId);
        if (sever != 0)
            params.put("serverid", sever);
        if (device != -1)
            params.put("goodsDevice", device);
        if (saleInd != 0)
            params.put("salesPriceState", saleInd);
        model.getMarketProps(addGetParams(params)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<MarketPropListResult>() {
                    @Override
                    public void accept(final MarketPropListResult result) throws Exception {
                        // The result goes to the view without a code check, with the caller's type
                        // echoed back so the view can tell which request it answers.
                        view.showMarketProps(result,type);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null)
                            view.showMessage("网络异常");
                    }
                });


    }

    /**
     * @param gameId         classifyGameId,必须
     * @param followGameId   作为platformId传，为0不传
     * @param pfGameId       为0不传
     * @param followType     原样交给界面
     * @param isDownloadClik 为true时传downloadFollow
     */
    public void setDownloadFollow(final int gameId, final int followGameId, final int pfGameId,
                                  final boolean followType, boolean isDownloadClik) {
        Map<String, Object> map = new HashMap<>();
        // classifygameId is always sent. followGameId is sent under the key "platformId" and
        // pfGameId under "pfgameId", each only when nonzero.
        map.put("classifygameId", gameId);
        if (followGameId != 0) {
            map.put("platformId", followGameId);
        }
        if (pfGameId != 0) {
            map.put("pfgameId", pfGameId);
        }
        // downloadFollow=1 is sent only for a download click; otherwise the key is absent.
        if (isDownloadClik)
            map.put("downloadFollow", 1);

        model.setDownloadFollow(this
                .addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // Only 1001 is singled out; every other code, success or not, goes to
                        // onDownloadFollowResult with followType echoed back, so the view must
                        // check the result code itself.
                        if (result.getCode() == 1001) {
                            //不是已登入
                            view.onNotLogin();
                        } else
                            view.onDownloadFollowResult(result, followType);
                    }
                }, new Consumer<Throwable>() {
                    // A failure after the retries is reported through onRequestError.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.onRequestError();
                        }
                    }
                });

    }

    /**
     * 取消游戏关注
     */
    public void removeGameFollow(int gameId) {
        Map<String, Object> map = new HashMap<>();
        map.put("classifygameId", gameId);
        model.removeGameFollow(addGetParams(map)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // As in setDownloadFollow, every code other than 1001 reaches
                        // onGameFollowRemoved, leaving the success check to the view.
                        if (result.getCode() == 1001) {
                            //不是已登入
                            view.onNotLogin();
                        } else
                            view.onGameFollowRemoved(result);
                    }
                }, new Consumer<Throwable>() {
                    // A failure after the retries is reported through onRequestError.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.onRequestError();
                        }
                    }
                });
    }

    /**
     * 优惠券列表
     */
    public void loadCouponList(int gameid) {
        Map map = new HashMap();
        map.put("classifygameId", gameid);

        model.getCouponList(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CouponListResult>() {
                    @Override
                    public void accept(CouponListResult couponListResult) throws Exception {

                        // The whole result is handed to the view without checking its code.
                        view.showCouponList(couponListResult);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }

    public void loadCouponOpenDetails(String imei) {
        Map map = new HashMap();
        // The invite code here comes from AppParamsUtils.getFamilyCode through the injected
        // application's context, not from the "invite_code" preference that notifyServer reads.
        map.put("inviteCode", AppParamsUtils.getFamilyCode(application.getApplicationContext()));
        map.put("imei", imei);
        model.getCouponOpenDetails(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CouponOpenDetailsResult>() {
                    @Override
                    public void accept(CouponOpenDetailsResult result) throws Exception {
                        // The result is passed on unchecked; a final failure shows the fixed text
                        // "网络异常".
                        view.showCouponOpenDetails(result);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });
    }

    public void receiveCouponById(String imei, String activityId) {

        Map map = new HashMap();
        map.put("appUserId", AppParamsUtils.getAppUserId());
        map.put("activityId", activityId);
        map.put("imei", imei);
        // The sign covers appUserId, activityId and imei, the map's whole content at that point,
        // and is then added to the same map under "sign".
        String sign = buildSign(map, "SIGN_KEY_PLACEHOLDER");
        map.put("sign", sign);
        model.receiveCouponById(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetCouponByIdResult>() {
                    @Override
                    public void accept(GetCouponByIdResult result) throws Exception {
                        // The result is passed on without a code check, so the view decides how to
                        // handle a failure code.
                        view.onCouponByIdReceived(result);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });

    }

    /**
     * @param page     大于1时追加，否则重新显示
     * @param pageSize 每页数量
     */
    public void loadCouponOpenList(String activityId, final int page, int pageSize) {
        // page and pageSize are sent; page also decides whether the result is appended or
        // replaces the list.
        Map map = new HashMap();
        map.put("activityId", activityId);
        map.put("pageNo", page);
        map.put("pageSize", pageSize);

        model.getCouponOpenList(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<CouponOpenListResult>() {
                    @Override
                    public void accept(CouponOpenListResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // Only page values above 1 append. For example, page 2 calls
                            // appendCouponOpenList, while page 1, 0 or a negative page calls
                            // showCouponOpenList and replaces the list; a nonzero code shows the
                            // server's message instead.
                            if (page > 1) {
                                view.appendCouponOpenList(result);
                            } else {
                                view.showCouponOpenList(result);
                            }
                        } else {
                            view.showMessage(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view != null) {
                            view.showMessage("网络异常");
                        }
                    }
                });

    }

    /**
     * 获取游戏信息数量
     */
    public void loadGameInfoNum(int gameId) {

        Map map = new HashMap();
        map.put("classifygameId", gameId);
        // The success and failure paths are routed through lambdas to the private handlers below,
        // which keep the same code branching as the inline consumers elsewhere.
        model.getGameInfoNum(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(gameInfoNumRes -> handleGameInfoNum(gameInfoNumRes), throwable -> handleNumError(throwable));
    }

    /**
     * 成功
     */
    private void handleGameInfoNum(final NewGameInfoNum gameInfoNumRes) throws Exception {
        // Code 0 with non-null data calls showGameInfoNum; code 0 with null data gives no
        // callback, and any nonzero code shows the server's message.
        if (gameInfoNumRes.getCode() == 0) {
            if (gameInfoNumRes.getData() != null) {
                view.showGameInfoNum(gameInfoNumRes.getData());
            }
        } else {
            view.showMessage(gameInfoNumRes.getMessage());
        }
    }

    /**
     * 失败
     */
    private void handleNumError(Throwable throwable) throws Exception {
        // Reports a final failure of loadGameInfoNum to the view, with a null check on the view
        // first.
        throwable.printStackTrace();
        if (view != null) {
            view.onRequestError();
        }
    }


    /**
     * 获取VIP信息
     */
    public void loadVipInfo(int gameId) {

        Map map = new HashMap();
        map.put("classifygameId", gameId);
        // Uses the same pipeline as loadGameInfoNum, with its own pair of private handlers.
        model.getVipInfo(addGetParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(newVipBean -> handleVipInfo(newVipBean), throwable -> handleLoadError(throwable));
    }

    private void handleVipInfo(final NewVipBean newVipBean) throws Exception {
        // The data is passed to the view without checking the result code or whether the data is
        // null.
        view.showVipInfo(newVipBean.getData());
    }

    /**
     * Same body as handleNumError; it serves as the failure path of loadVipInfo.
     */
    private void handleLoadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (view != null) {
            view.onRequestError();
        }
    }


    @Override
    public void onDestroy() {
        // The superclass teardown runs first; then the injected helpers are dropped. After this,
        // loadCouponOpenDetails can no longer get its context from application.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

}
