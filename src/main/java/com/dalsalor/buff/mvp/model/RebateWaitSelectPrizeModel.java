/*
 * Fetches the rebate list for a second screen by passing the query map straight to
 * CommonService.getRebateList and returning the q it yields; nothing is filtered or changed on the
 * way.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.RebateListContract2;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.RebateListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class RebateWaitSelectPrizeModel extends BaseModel implements RebateListContract2.RebateWaitSelectPrizeModelContract {
    Gson gson;
    Application application;

    public RebateWaitSelectPrizeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public q<RebateListResult> getRebateList3(Map<String, Object> map) {
        return mRepositoryManager.a(CommonService.class).getRebateList(map);
    }
}
