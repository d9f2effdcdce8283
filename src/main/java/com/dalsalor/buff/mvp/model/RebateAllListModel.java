/*
 * Loads a rebate list by passing the caller's map unchanged to CommonService.getRebateList through
 * the inherited c. The same call backs RebateAppendListFragmentModel, RebateHasGiveListModel and
 * RebateReviewListModel, so only the params can make these lists differ.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.RebateAllListModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.RebateListResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;

import java.util.Map;

public class RebateAllListModel extends BaseModel implements RebateAllListModelContract.Model {
    Gson gson;
    Application application;

    public RebateAllListModel(j repositoryManager) {
        super(repositoryManager);
    }

    // Releases the held references
    @Override
    public void a() {
        // The base class's teardown runs before gson and application are nulled.
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public q<RebateListResult> loadRebateList(Map<String, Object> params) {
        return c.a(CommonService.class).getRebateList(params);
    }
}
