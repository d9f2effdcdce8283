package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.BalanceModel;

import k9.f_2;

import oa.l_2;

public class GameInfoOpenServiceModel extends BaseModel implements BalanceModel {
    public GameInfoOpenServiceModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The balance-detail request is answered by selectOpenServerByGameId, with params unchanged.
     */
    @Override
    public final l_2 queryBalanceDetail(HashMap params) {
        return ((CommonService) a.a()).selectOpenServerByGameId(params);
    }

    /**
     * queryBalanceDetail throws NullPointerException if called after this.
     */
    @Override
    public final void onDestroy() {
        a = null;
    }
}
