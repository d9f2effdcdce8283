package com.dalsalor.compat_component.mvp.model;

import app.contract.OrderModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

/**
 * Each method maps an order contract call onto a prop trade endpoint, and the names do not line
 * up.
 */
public class PropTradeListAllModel extends BaseModel implements OrderModel {

    public PropTradeListAllModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 queryOrderList(HashMap params) {
        return ((CommonService) a.a()).selectPayChannel(params);
    }

    @Override
    public l_2 queryOrderDetail(HashMap params) {
        return ((CommonService) a.a()).cancelPropGoodsOrder(params);
    }

    @Override
    public l_2 cancelOrder(HashMap params) {
        // Despite the contract name, this calls getPropJudgerOrder.
        return ((CommonService) a.a()).getPropJudgerOrder(params);
    }

    @Override
    public l_2 confirmOrder(HashMap params) {
        // confirmPropGoodsOrder is also reached from the finish, wait-delivery, wait-pay and
        // wait-receive models.
        return ((CommonService) a.a()).confirmPropGoodsOrder(params);
    }

    @Override
    public l_2 refundOrder(HashMap params) {
        // Despite the contract name, this calls getPropTradeList.
        return ((CommonService) a.a()).getPropTradeList(params);
    }

    @Override
    public l_2 payOrder(HashMap params) {
        return ((CommonService) a.a()).pay_prop_goods_order(params);
    }

    @Override
    public l_2 queryOrderStatus(HashMap params) {
        return ((CommonService) a.a()).check_prop_goods_sale(params);
    }

    @Override
    public void onDestroy() {
        // All seven request methods throw NullPointerException after this.
        a = null;
    }
}
