/*
 * Supplies the server calls for one prop trade's details and its actions: cancel, confirm, pay,
 * sale check, pay channel and judger order. Every method passes its map unchanged to one
 * CommonService method through the inherited c and returns that result with nothing added. The set
 * matches PropTradeListAllModel call for call, except that loadPropDetails stands where
 * loadPropTradeList is.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.PropTradeDetailsModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.dalsalor.buff.mvp.model.entity.PropDetailsResult;
import com.dalsalor.buff.mvp.model.entity.PropJudgerOrderResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;

import java.util.Map;

public class PropTradeDetailsModel extends BaseModel implements PropTradeDetailsModelContract.Model {
    Gson gson;
    Application application;

    public PropTradeDetailsModel(j repositoryManager) {
        super(repositoryManager);
    }

    // Releases the held references
    @Override
    public void a() {
        // Once this returns, gson and application are null, so code run after a() sees them as
        // null.
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public q<PropDetailsResult> loadPropDetails(Map<String, Object> params) {
        return c.a(CommonService.class).getPropDetails(params);
    }

    @Override
    public q<BaseResult> cancelPropOrder(Map<String, Object> params) {
        return c.a(CommonService.class).cancelPropGoodsOrder(params);
    }

    @Override
    public q<BaseResult> confirmPropOrder(Map<String, Object> params) {
        return c.a(CommonService.class).confirmPropGoodsOrder(params);
    }

    @Override
    public q<OrderPayResult> payPropOrder(Map<String, Object> params) {
        return c.a(CommonService.class).pay_prop_goods_order(params);
    }

    /**
     * Backed by check_prop_goods_sale; it returns BaseResult, like cancel and confirm.
     */
    @Override
    public q<BaseResult> checkPropGoodsSale(Map<String, Object> params) {
        return c.a(CommonService.class).check_prop_goods_sale(params);
    }

    @Override
    public q<BaseIntResult> loadPayChannel(Map<String, Object> params) {
        return c.a(CommonService.class).selectPayChannel(params);
    }

    /**
     * Backed by getPropJudgerOrder, which every prop trade list model also calls except the
     * arbitration model and PropTradeListModel.
     */
    @Override
    public q<PropJudgerOrderResult> loadJudgerOrder(Map<String, Object> params) {
        return c.a(CommonService.class).getPropJudgerOrder(params);
    }
}
