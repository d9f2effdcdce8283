package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.GiftModel;

import k9.f_2;

import oa.l_2;

public class GameInfoPropModel extends BaseModel implements GiftModel {
    public GameInfoPropModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        a = null;
    }

    /**
     * The gift list comes from getMarketHomeList. Calling it after onDestroy throws
     * NullPointerException.
     */
    @Override
    public final l_2 queryGiftList(HashMap params) {
        return ((CommonService) a.a()).getMarketHomeList(params);
    }
}
