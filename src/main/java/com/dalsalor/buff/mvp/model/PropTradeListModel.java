/*
 * Fetches a single PropRedNumResult by passing the caller's map unchanged to
 * CommonService.getPropRedNum through the inherited c; it loads no list rows itself.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.PropTradeListModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.PropRedNumResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;

import java.util.Map;

public class PropTradeListModel extends BaseModel implements PropTradeListModelContract.Model {
    Gson gson;
    Application application;

    public PropTradeListModel(j repositoryManager) {
        super(repositoryManager);
    }

    // Releases the held references
    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    /**
     * Nothing here retries or maps the result, so failures reach the caller as the service reports
     * them.
     */
    @Override
    public q<PropRedNumResult> loadPropRedNum(Map<String, Object> params) {
        return c.a(CommonService.class).getPropRedNum(params);
    }
}
