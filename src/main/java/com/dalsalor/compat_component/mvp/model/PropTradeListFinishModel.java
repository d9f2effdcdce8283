package com.dalsalor.compat_component.mvp.model;

import app.contract.AccountTradeModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

public class PropTradeListFinishModel extends BaseModel implements AccountTradeModel {

    public PropTradeListFinishModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The letters A to E give no clue which endpoint is called; check the body before changing a
     * caller.
     */
    @Override
    public l_2 requestAccountTradeA(HashMap params) {
        return ((CommonService) a.a()).cancelPropGoodsOrder(params);
    }

    @Override
    public l_2 requestAccountTradeB(HashMap params) {
        return ((CommonService) a.a()).getPropJudgerOrder(params);
    }

    @Override
    public l_2 requestAccountTradeC(HashMap params) {
        return ((CommonService) a.a()).confirmPropGoodsOrder(params);
    }

    @Override
    public l_2 requestAccountTradeD(HashMap params) {
        // getPropTradeList is shared with the all, wait-delivery, wait-pay and wait-receive
        // models.
        return ((CommonService) a.a()).getPropTradeList(params);
    }

    @Override
    public l_2 requestAccountTradeE(HashMap params) {
        return ((CommonService) a.a()).check_prop_goods_sale(params);
    }

    @Override
    public void onDestroy() {
        // All five request methods throw NullPointerException after this.
        a = null;
    }
}
