/*
 * Serves the rebate list for one screen by passing the caller's query map to
 * CommonService.getRebateList through the repository manager and returning the q that call
 * produces. In this class the Gson and Application fields are only ever cleared, in onDestroy.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.RebateWaitGiveContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.RebateListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class RebateWaitGiveListModel extends BaseModel implements RebateWaitGiveContract.RebateWaitGiveListModelContract {
    Gson gson;
    Application application;

    public RebateWaitGiveListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public q<RebateListResult> getRebateList2(Map<String, Object> map) {
       return  mRepositoryManager.a(CommonService.class).getRebateList(map);
    }
}
