/*
 * Supplies the earnings contract with two requests. Each passes the caller's map to CommonService,
 * obtained through c.a(CommonService.class), and returns the result without mapping it. a() calls
 * super.a() before clearing gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.EarningsContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.GetEarningsNumResult;
import com.dalsalor.buff.mvp.model.entity.GetEarningsResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class MyEarningsModel extends BaseModel implements EarningsContract.MyEarningsModel {
    Gson gson;
    Application application;

    public MyEarningsModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<GetEarningsResult> getPageExtendProfit(Map<String, Object> map) {
        // The contract name getPageExtendProfit maps to the service name pageextendprofit.
        return c.a(CommonService.class).pageextendprofit(map);
    }

    @Override
    public io.reactivex.q<GetEarningsNumResult> getExtendProfit(Map<String, Object> map) {
        // getExtendProfit maps to extendprofit, an endpoint separate from pageextendprofit above,
        // taking its own map.
        return c.a(CommonService.class).extendprofit(map);
    }
}
