/*
 * Supplies two checks, checkRecharge and checkAgain. Each passes its map unchanged to the
 * CommonService method of the same name through the inherited c and returns a BaseResult; it
 * fetches no rebate list itself.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.RebateListModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;

import java.util.Map;

public class RebateListModel extends BaseModel implements RebateListModelContract.Model {
    Gson gson;
    Application application;

    public RebateListModel(j repositoryManager) {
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
    public q<BaseResult> checkRecharge(Map<String, Object> params) {
        return c.a(CommonService.class).checkRecharge(params);
    }

    /**
     * Same shape as checkRecharge; which check runs is decided by the method called, not by
     * params.
     */
    @Override
    public q<BaseResult> checkAgain(Map<String, Object> params) {
        return c.a(CommonService.class).checkAgain(params);
    }
}
