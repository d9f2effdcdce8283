/*
 * Loads a rebate list by passing the caller's map unchanged to CommonService.getRebateList through
 * the inherited c and returning its RebateListResult.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.RebateReviewListModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.RebateListResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;

import java.util.Map;

public class RebateReviewListModel extends BaseModel implements RebateReviewListModelContract.Model {
    Gson gson;
    Application application;

    public RebateReviewListModel(j repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Makes the same getRebateList call as the other rebate list models; only params tell the
     * lists apart.
     */
    @Override
    public q<RebateListResult> loadRebateList(Map<String, Object> params) {
        return c.a(CommonService.class).getRebateList(params);
    }

    // Releases the held references
    @Override
    public void a() {
        // Nulls gson and application only after the base class's a() completes.
        super.a();
        this.gson = null;
        this.application = null;
    }
}
