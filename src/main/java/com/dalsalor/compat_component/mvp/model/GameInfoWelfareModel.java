package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.AgreementModel;

import k9.f_2;

import oa.l_2;

public class GameInfoWelfareModel extends BaseModel implements AgreementModel {
    public GameInfoWelfareModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * queryAgreement returns the welfare endpoint's response, with params unchanged.
     */
    @Override
    public final l_2 queryAgreement(HashMap params) {
        return ((CommonService) a.a()).welfare(params);
    }

    /**
     * A later queryAgreement call throws NullPointerException.
     */
    @Override
    public final void onDestroy() {
        a = null;
    }
}
