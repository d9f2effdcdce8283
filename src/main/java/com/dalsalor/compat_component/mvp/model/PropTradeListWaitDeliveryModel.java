package com.dalsalor.compat_component.mvp.model;

import app.contract.PropJudgerModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

/**
 * Same A to D endpoint order as B to E in PropTradeListWaitPayModel.
 */
public class PropTradeListWaitDeliveryModel extends BaseModel implements PropJudgerModel {

    public PropTradeListWaitDeliveryModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 requestJudgerA(HashMap params) {
        return ((CommonService) a.a()).cancelPropGoodsOrder(params);
    }

    @Override
    public l_2 requestJudgerB(HashMap params) {
        // getPropJudgerOrder is shared with most prop trade models.
        return ((CommonService) a.a()).getPropJudgerOrder(params);
    }

    @Override
    public l_2 requestJudgerC(HashMap params) {
        return ((CommonService) a.a()).confirmPropGoodsOrder(params);
    }

    @Override
    public l_2 requestJudgerD(HashMap params) {
        return ((CommonService) a.a()).getPropTradeList(params);
    }

    @Override
    public void onDestroy() {
        // All four request methods throw NullPointerException after this.
        a = null;
    }
}
