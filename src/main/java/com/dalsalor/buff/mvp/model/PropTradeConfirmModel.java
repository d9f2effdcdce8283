/*
 * Supplies the server calls used when confirming a prop trade, with one method per CommonService
 * call. Each method hands its parameter map, untouched, to the service reached through the
 * inherited c and returns what that call returns. Required keys, validation and errors are
 * therefore left to the caller and the service. a() clears gson and application after the base
 * class's a() has run.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.PropTradeConfirmModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseIntResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.dalsalor.buff.mvp.model.entity.CreateOrderResult;
import com.dalsalor.buff.mvp.model.entity.OrderPayResult;
import com.dalsalor.buff.mvp.model.entity.PropLatelySerRoleResult;
import com.dalsalor.buff.mvp.model.entity.SeePropResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;

import java.util.Map;

public class PropTradeConfirmModel extends BaseModel implements PropTradeConfirmModelContract.Model {
    Gson gson;
    Application application;

    public PropTradeConfirmModel(j repositoryManager) {
        super(repositoryManager);
    }

    // Releases the held references
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public q<SeePropResult> loadSeeProp(Map<String, Object> params) {
        return c.a(CommonService.class).getSeeProp(params);
    }

    @Override
    public q<CreateOrderResult> createPropOrder(Map<String, Object> params) {
        // Backed by generate_prop_goods_order; the service method uses snake_case, so search for
        // that name when tracing.
        return c.a(CommonService.class).generate_prop_goods_order(params);
    }

    @Override
    public q<OrderPayResult> payPropOrder(Map<String, Object> params) {
        // Uses the same pay_prop_goods_order endpoint as the details and list models, so a change
        // to its parameters reaches all of them.
        return c.a(CommonService.class).pay_prop_goods_order(params);
    }

    @Override
    public q<BaseIntResult> loadPayChannel(Map<String, Object> params) {
        // Backed by selectPayChannel, which returns BaseIntResult rather than the BaseResult of
        // verifyName.
        return c.a(CommonService.class).selectPayChannel(params);
    }

    @Override
    public q<PropLatelySerRoleResult> loadLatelySerRole(Map<String, Object> params) {
        return c.a(CommonService.class).getPropLatelySerRole(params);
    }

    @Override
    public q<BaseResult> verifyName(Map<String, Object> params) {
        return c.a(CommonService.class).verifiedName(params);
    }
}
