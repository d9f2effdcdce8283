/*
 * Supplies the awaiting-payment list's server calls: loading the list, plus cancel, confirm, pay,
 * pay channel and judger order. Each method passes its map unchanged to one CommonService method
 * through the inherited c and returns that result. Of PropTradeListAllModel's seven calls, only
 * check_prop_goods_sale is absent here.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.PropTradeListWaitPayModelContract;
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

public class PropTradeListWaitPayModel extends BaseModel implements PropTradeListWaitPayModelContract.Model {
    Gson gson;
    Application application;

    public PropTradeListWaitPayModel(j repositoryManager) {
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
     * Identical to the other tabs' list call; the awaiting-payment subset can only come from keys
     * the caller puts in params.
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

    /**
     * Backed by pay_prop_goods_order and returns OrderPayResult.
     */
    @Override
    public q<OrderPayResult> payPropOrder(Map<String, Object> params) {
        return c.a(CommonService.class).pay_prop_goods_order(params);
    }

    /**
     * Backed by selectPayChannel and returns BaseIntResult rather than BaseResult.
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
