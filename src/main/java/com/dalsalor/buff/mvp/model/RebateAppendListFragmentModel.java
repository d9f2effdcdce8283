/*
 * Loads a rebate list by passing the caller's map unchanged to CommonService.getRebateList through
 * the inherited c and returning its RebateListResult.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.RebateAppendListFragmentModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.RebateListResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;

import java.util.Map;

public class RebateAppendListFragmentModel extends BaseModel implements RebateAppendListFragmentModelContract.Model {
    Gson gson;
    Application application;

    public RebateAppendListFragmentModel(j repositoryManager) {
        super(repositoryManager);
    }

    // Releases the held references
    @Override
    public void a() {
        // gson and application read as null once this has run.
        super.a();
        this.gson = null;
        this.application = null;
    }

    /**
     * Identical to RebateAllListModel.loadRebateList, so whatever sets this list apart has to be
     * carried in params.
     */
    @Override
    public q<RebateListResult> loadRebateList(Map<String, Object> params) {
        return c.a(CommonService.class).getRebateList(params);
    }
}
