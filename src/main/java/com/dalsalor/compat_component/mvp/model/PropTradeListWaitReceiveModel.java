package com.dalsalor.compat_component.mvp.model;

import app.contract.MiscApi;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

/**
 * The contract names do not match the endpoints, for example deleteMiscItem lists trades.
 */
public class PropTradeListWaitReceiveModel extends BaseModel implements MiscApi {

    public PropTradeListWaitReceiveModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 fetchMiscDetail(HashMap params) {
        return ((CommonService) a.a()).cancelPropGoodsOrder(params);
    }

    @Override
    public l_2 deleteMiscItem(HashMap params) {
        // Despite the contract name, this calls getPropTradeList and deletes nothing.
        return ((CommonService) a.a()).getPropTradeList(params);
    }

    @Override
    public l_2 fetchMiscList(HashMap params) {
        return ((CommonService) a.a()).getPropJudgerOrder(params);
    }

    @Override
    public l_2 submitMiscForm(HashMap params) {
        return ((CommonService) a.a()).confirmPropGoodsOrder(params);
    }

    @Override
    public void onDestroy() {
        // All four request methods throw NullPointerException after this.
        a = null;
    }
}
