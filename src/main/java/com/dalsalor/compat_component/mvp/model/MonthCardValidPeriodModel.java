package com.dalsalor.compat_component.mvp.model;

import app.contract.KeyedRequestApi;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

public class MonthCardValidPeriodModel extends BaseModel implements KeyedRequestApi {

    public MonthCardValidPeriodModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 requestMonthCardValidPeriod(String id, HashMap map) {
        // Same fixed address and endpoint as MonthCardDetailsModel, so changing one without the
        // other splits the two screens.
        return ((CommonService) a.a()).getMonthRecordDetail(config.AppUrls.MONTH_CARD_ORDERS_URL,id,map);
    }

    @Override
    public void onDestroy() {
        // Any request made on this model after this throws NullPointerException.
        a = null;
    }
}
