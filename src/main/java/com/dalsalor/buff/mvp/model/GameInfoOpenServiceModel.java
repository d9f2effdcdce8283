/*
 * Fetches a game's open-server listing for the GameInfoOpenService contract by passing the
 * parameter map to CommonService.selectOpenServerByGameId. a() nulls gson and application after
 * the base a().
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.GameInfoOpenServiceContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.NewGameOpenServiceResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class GameInfoOpenServiceModel extends BaseModel implements GameInfoOpenServiceContract.GameInfoOpenServiceModelApi {

    Gson gson;
    Application application;

    public GameInfoOpenServiceModel(j repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The map goes through untouched, so any keys the service needs must already be in it.
     */
    @Override
    public q<NewGameOpenServiceResult> selectOpenServerByGameId2(Map<String, Object> params) {
        return c.a(CommonService.class).selectOpenServerByGameId(params);
    }

    @Override
    public void a() {
        super.a();
        gson = null;
        application = null;
    }
}
