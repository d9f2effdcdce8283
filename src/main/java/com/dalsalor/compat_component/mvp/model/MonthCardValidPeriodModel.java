/*
 * Requests a month card's valid-period data through the same getMonthRecordDetail call and
 * MONTH_CARD_ORDERS_URL that MonthCardDetailsModel uses. The only differences between the two
 * models are their names.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class MonthCardValidPeriodModel extends BaseModel {

    public MonthCardValidPeriodModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * id takes the argument slot that MonthCardDetailsModel fills with its type string. map is
     * forwarded unchanged.
     */
    public Observable requestMonthCardValidPeriod(String id, HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMonthRecordDetail(config.AppUrls.MONTH_CARD_ORDERS_URL,id,map);
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
