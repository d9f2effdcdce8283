package com.dalsalor.compat_component.mvp.model;

import app.contract.PropOrderModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

public class PropTradeConfirmModel extends BaseModel implements PropOrderModel {

    public PropTradeConfirmModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 queryPropOrders(HashMap params) {
        // Params pass to getPropLatelySerRole; the contract method name does not pick the
        // endpoint.
        return ((CommonService) a.a()).getPropLatelySerRole(params);
    }

    @Override
    public l_2 createPropOrder(HashMap params) {
        return ((CommonService) a.a()).getSeeProp(params);
    }

    @Override
    public l_2 queryPropList(HashMap params) {
        // Despite the contract name, this calls verifiedName.
        return ((CommonService) a.a()).verifiedName(params);
    }

    @Override
    public l_2 queryPropDetail(HashMap params) {
        // selectPayChannel is shared with the detail, list and wait-pay models.
        return ((CommonService) a.a()).selectPayChannel(params);
    }

    @Override
    public l_2 cancelPropOrder(HashMap params) {
        // Despite the contract name, this calls generate_prop_goods_order.
        return ((CommonService) a.a()).generate_prop_goods_order(params);
    }

    @Override
    public l_2 payPropOrder(HashMap params) {
        // The pay_prop_goods_order call is shared by four prop trade models.
        return ((CommonService) a.a()).pay_prop_goods_order(params);
    }

    @Override
    public void onDestroy() {
        // All six request methods throw NullPointerException after this.
        a = null;
    }
}
