package com.dalsalor.compat_component.mvp.model;

import app.contract.SearchKeywordModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

public class MonthCardDetailsModel extends BaseModel implements SearchKeywordModel {

    public MonthCardDetailsModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 requestMonthCardDetail(String type, HashMap params) {
        // MonthCardValidPeriodModel sends the same fixed address to getMonthRecordDetail; only
        // type and params differ between the two.
        return ((CommonService) a.a()).getMonthRecordDetail(config.AppUrls.MONTH_CARD_ORDERS_URL,type,params);
    }

    @Override
    public void onDestroy() {
        // Any request made on this model after this throws NullPointerException.
        a = null;
    }
}
