/*
 * Supplies the finished-orders list's server calls: loading the list, plus cancel, confirm, sale
 * check and judger order. Each passes its map unchanged to one CommonService method through the
 * inherited c and returns that result. Compared with PropTradeListAllModel it has no pay or pay
 * channel call, so no payment request can be made from this model.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.PropTradeListFinishModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.buff.mvp.model.entity.PropTradeListResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;

import java.util.Map;

public class PropTradeListFinishModel extends BaseModel implements PropTradeListFinishModelContract.Model {
    Gson gson;
    Application application;

    public PropTradeListFinishModel(j repositoryManager) {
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
     * Shares getPropTradeList with the other tabs; the finished subset has to be chosen by the
     * params the caller builds.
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
     * Backed by check_prop_goods_sale, the same endpoint the details and all-orders models use.
     */
    @Override
    public q<BaseResult> checkPropGoodsSale(Map<String, Object> params) {
        return c.a(CommonService.class).check_prop_goods_sale(params);
    }

    @Override
    public q<PropJudgerOrderResult> loadJudgerOrder(Map<String, Object> params) {
        return c.a(CommonService.class).getPropJudgerOrder(params);
    }
}
