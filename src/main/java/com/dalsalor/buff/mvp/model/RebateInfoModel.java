/*
 * Supplies two rebate-info server calls: loading the info as a RebateInfoResult and reporting a
 * share state. Each passes its map unchanged to one CommonService method through the inherited c.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.RebateInfoModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.dalsalor.buff.mvp.model.entity.RebateInfoResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;

import java.util.Map;

public class RebateInfoModel extends BaseModel implements RebateInfoModelContract.Model {
    Gson gson;
    Application application;

    public RebateInfoModel(j repositoryManager) {
        super(repositoryManager);
    }

    // Releases the held references
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public q<RebateInfoResult> loadRebateInfo(Map<String, Object> params) {
        return c.a(CommonService.class).getRebateInfo(params);
    }

    /**
     * Backed by notifyShareState and returns BaseDataResult, not BaseResult, so callers handle a
     * different result type from most calls in these models.
     */
    @Override
    public q<BaseDataResult> updateShareState(Map<String, Object> params) {
        return c.a(CommonService.class).notifyShareState(params);
    }
}
