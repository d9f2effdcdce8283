/*
 * Loads the arbitration list for prop trades. It passes the caller's map unchanged through the
 * inherited c to CommonService.getArbitrationList and returns its result.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.PropTradeListArbitrationModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.ArbitrationListResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;

import java.util.Map;

public class PropTradeListArbitrationModel extends BaseModel implements PropTradeListArbitrationModelContract.Model {
    Gson gson;
    Application application;

    public PropTradeListArbitrationModel(j repositoryManager) {
        super(repositoryManager);
    }

    // Releases the held references
    @Override
    public void a() {
        // The base class's teardown runs before the two fields are cleared.
        super.a();
        this.gson = null;
        this.application = null;
    }

    /**
     * Unlike the other prop trade tabs, this uses its own endpoint and ArbitrationListResult, not
     * getPropTradeList and PropTradeListResult.
     */
    @Override
    public q<ArbitrationListResult> loadArbitrationList(Map<String, Object> params) {
        return c.a(CommonService.class).getArbitrationList(params);
    }
}
