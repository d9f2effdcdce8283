package com.dalsalor.compat_component.mvp.model;

import app.contract.GameModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

/**
 * Every method forwards params unchanged to an endpoint unrelated to its game-named contract
 * method.
 */
public class PropTradeDetailsModel extends BaseModel implements GameModel {

    public PropTradeDetailsModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 queryGameList(HashMap params) {
        // getPropDetails is the only endpoint here that no sibling prop model uses.
        return ((CommonService) a.a()).getPropDetails(params);
    }

    @Override
    public l_2 queryGameDetail(HashMap params) {
        return ((CommonService) a.a()).selectPayChannel(params);
    }

    @Override
    public l_2 queryGameServers(HashMap params) {
        // cancelPropGoodsOrder is also used by every list model, so changes there reach many
        // screens.
        return ((CommonService) a.a()).cancelPropGoodsOrder(params);
    }

    @Override
    public l_2 queryGameGifts(HashMap params) {
        return ((CommonService) a.a()).getPropJudgerOrder(params);
    }

    @Override
    public l_2 queryGameNotice(HashMap params) {
        return ((CommonService) a.a()).confirmPropGoodsOrder(params);
    }

    @Override
    public l_2 queryGameRecords(HashMap params) {
        return ((CommonService) a.a()).pay_prop_goods_order(params);
    }

    @Override
    public l_2 queryGameAccounts(HashMap params) {
        // The check_prop_goods_sale endpoint is shared with the all-orders and finished-list
        // models.
        return ((CommonService) a.a()).check_prop_goods_sale(params);
    }

    @Override
    public void onDestroy() {
        // All seven request methods throw NullPointerException after this.
        a = null;
    }
}
