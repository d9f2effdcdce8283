/*
 * Serves the market contract with two requests, one for the home list and one for its server list.
 * Each passes the caller's map to CommonService through c.a(CommonService.class) and returns the
 * result unchanged. The a() override runs super.a() first, then nulls gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.MarketContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.GetServerListResult;
import com.dalsalor.buff.mvp.model.entity.MarketPropListResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class MarketModel extends BaseModel implements MarketContract.MarketModel {
    Gson gson;
    Application application;

    public MarketModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<MarketPropListResult> getMarketHomeList4(Map<String, Object> map) {
        return c.a(CommonService.class).getMarketHomeList(map);
    }

    /**
     * This is independent of getMarketHomeList4, so a caller that needs both lists issues two
     * separate requests.
     */
    @Override
    public io.reactivex.q<GetServerListResult> getMarketHomeServer2(Map<String, Object> map) {
        return c.a(CommonService.class).getMarketHomeServer(map);
    }
}
