/*
 * Loads game lists for a select-game screen: a general list and a hot list, both typed
 * SelectGameListResult. Each is fetched by passing the map to CommonService. onDestroy runs the
 * base teardown and then nulls the Gson and Application fields.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.SelectGameContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.SelectGameListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class SelectGameModel extends BaseModel implements SelectGameContract.SelectGameModelContract {

    Gson gson;
    Application application;

    public SelectGameModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public q<SelectGameListResult> getSelectGameList2(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getSelectGameList(map);
    }

    @Override
    public q<SelectGameListResult> getSelectHotGameList2(Map<String, Object> map) {
        // This has the same result type as getSelectGameList2 but reaches a different service
        // method, so the caller can fill one list type from either source.
        return mRepositoryManager.a(CommonService.class).getSelectHotGameList(map);
    }
}
