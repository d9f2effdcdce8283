/*
 * Supplies a game-selection presenter with two list queries, a hot list and a general list, each
 * an unsubscribed CommonService Observable with no scheduling added. The repository manager given
 * to the constructor serves both until onDestroy releases it.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.SelectGameContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import com.jess.arms.integration.IRepositoryManager;

public class SelectGameModel extends BaseModel implements SelectGameContractModel {

    public SelectGameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        // Once this nulls the repository manager, neither query may be issued again.
        mRepositoryManager = null;
    }

    /**
     * queryHotGames returns the getSelectHotGameList stream and queryGames the
     * getSelectGameList stream; both forward the map unchanged.
     */
    @Override
    public final Observable queryHotGames(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSelectHotGameList(map);
    }

    @Override
    public final Observable queryGames(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getSelectGameList(map);
    }
}
