package com.dalsalor.compat_component.mvp.model;

import app.contract.GameDetailModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

/**
 * The letters map to endpoints: A selectPayChannel, B cancel, C judger, D confirm, E list, F pay.
 */
public class PropTradeListWaitPayModel extends BaseModel implements GameDetailModel {

    public PropTradeListWaitPayModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 requestGameDetailA(HashMap params) {
        return ((CommonService) a.a()).selectPayChannel(params);
    }

    @Override
    public l_2 requestGameDetailB(HashMap params) {
        return ((CommonService) a.a()).cancelPropGoodsOrder(params);
    }

    @Override
    public l_2 requestGameDetailC(HashMap params) {
        return ((CommonService) a.a()).getPropJudgerOrder(params);
    }

    @Override
    public l_2 requestGameDetailD(HashMap params) {
        return ((CommonService) a.a()).confirmPropGoodsOrder(params);
    }

    @Override
    public l_2 requestGameDetailE(HashMap params) {
        return ((CommonService) a.a()).getPropTradeList(params);
    }

    @Override
    public l_2 requestGameDetailF(HashMap params) {
        // Issues the pay_prop_goods_order payment call from the wait-pay list.
        return ((CommonService) a.a()).pay_prop_goods_order(params);
    }

    @Override
    public void onDestroy() {
        // All six request methods throw NullPointerException after this.
        a = null;
    }
}
