/*
 * Supplies the awaiting-receipt list's server calls: loading the list, cancelling an order and
 * fetching the judger order. Each passes its map unchanged to one CommonService method through the
 * inherited c. With three calls it is the narrowest of the order tabs, having no confirm, pay or
 * sale check call.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.PropTradeListWaitReceiveModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.PropJudgerOrderResult;
import com.dalsalor.buff.mvp.model.entity.PropTradeListResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;

import java.util.Map;

public class PropTradeListWaitReceiveModel extends BaseModel implements PropTradeListWaitReceiveModelContract.Model {
    Gson gson;
    Application application;

    public PropTradeListWaitReceiveModel(j repositoryManager) {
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
     * Uses the same getPropTradeList endpoint as the other tabs; only params can select orders
     * awaiting receipt.
     */
    @Override
    public q<PropTradeListResult> loadPropTradeList(Map<String, Object> params) {
        return c.a(CommonService.class).getPropTradeList(params);
    }

    /**
     * Backed by cancelPropGoodsOrder, shared with every other order tab and the details model.
     */
    @Override
    public q<BaseResult> cancelPropOrder(Map<String, Object> params) {
        return c.a(CommonService.class).cancelPropGoodsOrder(params);
    }

    @Override
    public q<PropJudgerOrderResult> loadJudgerOrder(Map<String, Object> params) {
        return c.a(CommonService.class).getPropJudgerOrder(params);
    }
}
