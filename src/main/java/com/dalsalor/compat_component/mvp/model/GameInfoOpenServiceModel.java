/*
 * Fetches a game's open-server schedule. Its single request hands the HashMap to CommonService and
 * returns the untyped Observable, and onDestroy releases the repository manager.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.contract.GameInfoOpenServiceContractModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class GameInfoOpenServiceModel extends BaseModel implements GameInfoOpenServiceContractModel {
    public GameInfoOpenServiceModel(IRepositoryManager repositoryManager) {
        // super stores the manager in mRepositoryManager, which the request reads at call time.
        super(repositoryManager);
    }

    /**
     * The open-server request is answered by selectOpenServerByGameId, with params unchanged.
     */
    @Override
    public final Observable selectOpenServerByGameId(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).selectOpenServerByGameId(params);
    }

    /**
     * selectOpenServerByGameId throws NullPointerException if called after this.
     */
    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }
}
