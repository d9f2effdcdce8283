package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.AgreementModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class GameInfoWelfareModel extends BaseModel implements AgreementModel {
    public GameInfoWelfareModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * queryAgreement returns the welfare endpoint's response, with params unchanged.
     */
    @Override
    public final Observable queryAgreement(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).welfare(params);
    }

    /**
     * A later queryAgreement call throws NullPointerException.
     */
    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }
}
