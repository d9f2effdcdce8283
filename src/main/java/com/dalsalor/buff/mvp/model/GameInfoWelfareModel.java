/*
 * Serves the GameInfoWelfare contract by forwarding the caller's map to CommonService.welfare and
 * returning the resulting q unchanged.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.GameInfoWelfareContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.GameWelfareResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class GameInfoWelfareModel extends BaseModel implements GameInfoWelfareContract.GameInfoWelfareModel {
    Gson gson;
    Application application;

    public GameInfoWelfareModel(j repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls the base a() first, then nulls this model's gson and application fields.
     */
    @Override
    public void a() {
        super.a();
        gson = null;
        application = null;
    }

    /**
     * No defaults are added to params here, so the caller supplies every key.
     */
    @Override
    public q<GameWelfareResult> welfare2(Map<String, Object> params) {
        return c.a(CommonService.class).welfare(params);
    }
}
