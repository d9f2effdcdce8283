/*
 * Loads a game's welfare data through one CommonService call and frees the repository manager in
 * onDestroy. No other state or processing is involved.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.GameInfoWelfareContractModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class GameInfoWelfareModel extends BaseModel implements GameInfoWelfareContractModel {
    public GameInfoWelfareModel(IRepositoryManager repositoryManager) {
        // The manager given here is the one every later request reads, so a null argument would
        // make welfare throw NullPointerException.
        super(repositoryManager);
    }

    /**
     * welfare returns the welfare endpoint's response, with params unchanged.
     */
    @Override
    public final Observable welfare(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).welfare(params);
    }

    /**
     * A later welfare call throws NullPointerException.
     */
    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }
}
