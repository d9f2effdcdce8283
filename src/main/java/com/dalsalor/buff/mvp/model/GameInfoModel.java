/*
 * Backs the game detail contract by relaying each request to one CommonService call, covering game
 * details, coupons, gifts, following and related data. Every method fetches CommonService through
 * the inherited c.a(...) and forwards its single argument, so the methods share no state and can
 * be called in any order. Most take a map of key-value pairs, while getGameDownUrlList and
 * getGameRechargeList take a prebuilt RequestBody. a() clears the gson and application fields
 * after the base a() runs.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.GameInfoContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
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
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;
import okhttp3.RequestBody;

import retrofit2.http.Body;

public class GameInfoModel extends BaseModel implements GameInfoContract.GameInfoModel {

    Gson gson;
    Application application;

    public GameInfoModel(j repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base a() runs first, and only then are the two fields nulled, so this model stops
     * referring to them.
     */
    @Override
    public void a() {
        super.a();
        gson = null;
        application = null;
    }

    /**
     * Makes the same service call as notifyShareState3 in GameCollectionTopicModel and
     * notifyShareState5 in GoodsDetailModel. Only the contract method name differs.
     */
    @Override
    public q<BaseDataResult> notifyShareState4(Map<String, Object> params) {
        return c.a(CommonService.class).notifyShareState(params);
    }

    @Override
    public q<AccountTransactionResult> getAccountTransaction3(Map<String, Object> params) {
        return c.a(CommonService.class).getAccountTransaction(params);
    }

    @Override
    public q<BaseResult> orderGame3(@Body Map<String, Object> params) {
        return c.a(CommonService.class).orderGame(params);
    }

    /**
     * Takes a RequestBody rather than a map, so the caller builds and encodes the request. The
     * lowercase getgamedownurllist is the service method's actual name.
     */
    @Override
    public q<GameDownloadListResult> getGameDownUrlList(RequestBody body) {
        return c.a(CommonService.class).getgamedownurllist(body);
    }

    @Override
    public q<NewGameDetailRes> gameDetailTop2(Map<String, Object> params) {
        return c.a(CommonService.class).gameDetailTop(params);
    }

    @Override
    public q<OrderGiftResult> gameOrderGiftContent2(Map<String, Object> params) {
        return c.a(CommonService.class).gameOrderGiftContent(params);
    }

    @Override
    public q<GetCouponReturnResult> gameInfoGetCoupon2(Map<String, Object> params) {
        return c.a(CommonService.class).gameInfoGetCoupon(params);
    }

    @Override
    public q<GameDetailsTopicResult> gameDetailsTopic(Map<String, Object> params) {
        return c.a(CommonService.class).game_details_topic(params);
    }

    @Override
    public q<GetRebateAccountResult> getRebateAccount(Map<String, Object> params) {
        return c.a(CommonService.class).GetRebateAccount(params);
    }

    @Override
    public q<MarketPropListResult> getMarketHomeList2(Map<String, Object> params) {
        return c.a(CommonService.class).getMarketHomeList(params);
    }

    /**
     * The parameter is named params but is a RequestBody, and it is passed whole to
     * getgamerechargelist.
     */
    @Override
    public q<GameRechargeListResult> getGameRechargeList(RequestBody params) {
        return c.a(CommonService.class).getgamerechargelist(params);
    }

    /**
     * attentionGame2 and cancelAttention2 are separate requests. This class keeps no record of
     * which state applies, so the caller must choose the right one.
     */
    @Override
    public q<BaseResult> attentionGame2(Map<String, Object> params) {
        return c.a(CommonService.class).attentionGame(params);
    }

    @Override
    public q<BaseResult> cancelAttention2(Map<String, Object> params) {
        return c.a(CommonService.class).cancelAttention(params);
    }

    @Override
    public q<CouponListResult> getCouponList2(Map<String, Object> params) {
        return c.a(CommonService.class).getCouponList(params);
    }

    /**
     * couponOpenDetails, couponOpenById and couponOpenList map to the lowercase couponopen service
     * methods. The first two also appear in GameCollectionTopicModel.MainModel with the same
     * forwarding.
     */
    @Override
    public q<CouponOpenDetailsResult> couponOpenDetails(Map<String, Object> params) {
        return c.a(CommonService.class).couponopendetails(params);
    }

    @Override
    public q<GetCouponByIdResult> couponOpenById(Map<String, Object> params) {
        return c.a(CommonService.class).couponopenbyid(params);
    }

    @Override
    public q<CouponOpenListResult> couponOpenList(Map<String, Object> params) {
        return c.a(CommonService.class).couponopenlist(params);
    }

    @Override
    public q<NewGameInfoNum> getNewNum2(Map<String, Object> params) {
        return c.a(CommonService.class).getNewNum(params);
    }

    @Override
    public q<NewVipBean> getGameInfoNewVip2(Map<String, Object> params) {
        return c.a(CommonService.class).getGameInfoNewVip(params);
    }
}
