/*
 * Serves the month-card valid-period contract through one call that forwards two strings and a map
 * to CommonService.getMonthRecordDetail, the same endpoint MonthCardDetailsModel uses. a() calls
 * super.a() and then clears gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.MonthCardContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.MonthCardDetailResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class MonthCardValidPeriodModel extends BaseModel implements MonthCardContract.MonthCardValidPeriodModel {
    Gson gson;
    Application application;

    public MonthCardValidPeriodModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<MonthCardDetailResult> getMonthRecordDetail3(String str, String str2, Map<String, Object> map) {
        // The arguments are passed in exactly the order received: str, then str2, then the map.
        return c.a(CommonService.class).getMonthRecordDetail(str, str2, map);
    }
}
