/*
 * Fetches a month-card record detail for its contract by passing two strings and a map straight to
 * CommonService.getMonthRecordDetail. a() calls super.a() before clearing gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.MonthCardDetailsContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.MonthCardDetailResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class MonthCardDetailsModel extends BaseModel implements MonthCardDetailsContract.MonthCardDetailsModel {
    Gson gson;
    Application application;

    public MonthCardDetailsModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<MonthCardDetailResult> getMonthRecordDetail2(String str, String str2, Map<String, Object> map) {
        // str and str2 keep their order when handed on, so swapping them at the caller changes the
        // request; MonthCardValidPeriodModel makes the identical call.
        return c.a(CommonService.class).getMonthRecordDetail(str, str2, map);
    }
}
