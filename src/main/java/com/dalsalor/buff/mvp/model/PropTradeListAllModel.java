/*
 * Supplies the server calls for the all-orders prop trade list: loading the list, plus cancel,
 * confirm, pay, sale check, pay channel and judger order. Each method passes its map unchanged to
 * a CommonService method through the inherited c and returns that result. Its seven methods are
 * exactly the union of those in the wait-pay, wait-delivery, wait-receive and finish list models.
 * Any call one of those models makes is therefore also available here.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.PropTradeListAllModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.dalsalor.buff.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.buff.mvp.model.entity.PropTradeListResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;

import java.util.Map;

public class PropTradeListAllModel extends BaseModel implements PropTradeListAllModelContract.Model {
    Gson gson;
    Application application;

    public PropTradeListAllModel(j repositoryManager) {
        super(repositoryManager);
    }

    // Releases the held references
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    /**
     * This is the same getPropTradeList call the other list models make, and the Java call is
     * identical in each. Whatever selects which orders come back can therefore only travel in
     * params.
     */
    @Override
    public q<PropTradeListResult> loadPropTradeList(Map<String, Object> params) {
        return c.a(CommonService.class).getPropTradeList(params);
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

    @Override
    public q<BaseResult> checkPropGoodsSale(Map<String, Object> params) {
        return c.a(CommonService.class).check_prop_goods_sale(params);
    }

    /**
     * Backed by selectPayChannel, which returns BaseIntResult rather than BaseResult.
     */
    @Override
    public q<BaseIntResult> loadPayChannel(Map<String, Object> params) {
        return c.a(CommonService.class).selectPayChannel(params);
    }

    @Override
    public q<PropJudgerOrderResult> loadJudgerOrder(Map<String, Object> params) {
        return c.a(CommonService.class).getPropJudgerOrder(params);
    }
}
