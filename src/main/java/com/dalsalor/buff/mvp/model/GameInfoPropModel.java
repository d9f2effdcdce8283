/*
 * Serves the GameInfoProp contract with one remote call, forwarding the caller's map to
 * CommonService.getMarketHomeList and returning its q.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.GameInfoPropContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.MarketPropListResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class GameInfoPropModel extends BaseModel implements GameInfoPropContract.GameInfoPropModel {

    Gson gson;
    Application application;

    public GameInfoPropModel(j repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls the same service method as GameInfoModel.getMarketHomeList2; only the suffix on the
     * contract name differs.
     */
    @Override
    public q<MarketPropListResult> getMarketHomeList3(Map<String, Object> params) {
        return c.a(CommonService.class).getMarketHomeList(params);
    }

    /**
     * The base a() runs before the local fields are nulled.
     */
    @Override
    public void a() {
        super.a();
        gson = null;
        application = null;
    }
}
