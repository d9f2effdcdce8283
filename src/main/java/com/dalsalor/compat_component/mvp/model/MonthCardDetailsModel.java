/*
 * Fetches month-card order details. requestMonthCardDetail calls
 * CommonService.getMonthRecordDetail with the fixed MONTH_CARD_ORDERS_URL from config.AppUrls, the
 * caller's type string and the params map.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class MonthCardDetailsModel extends BaseModel {

    public MonthCardDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * type fills the second argument slot. The URL is fixed, so only type and params change
     * between calls.
     */
    public Observable requestMonthCardDetail(String type, HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMonthRecordDetail(config.AppUrls.MONTH_CARD_ORDERS_URL,type,params);
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
