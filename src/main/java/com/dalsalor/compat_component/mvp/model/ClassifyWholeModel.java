package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.ShopOrderModel;

import k9.f_2;

import oa.l_2;

/**
 * Forwards to classify_taglist with params unchanged. There is no onDestroy override here, so the
 * inherited one applies.
 */
public class ClassifyWholeModel extends BaseModel implements ShopOrderModel {
    public ClassifyWholeModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final l_2 requestShopOrder(HashMap params) {
        return ((CommonService) a.a()).classify_taglist(params);
    }
}
