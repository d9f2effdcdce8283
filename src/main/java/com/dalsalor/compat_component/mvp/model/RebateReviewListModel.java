/*
 * Fetches the rebate history list for a presenter: queryRebates forwards the caller's map to
 * CommonService.getRebateList and returns the Observable unsubscribed.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.RebateHistoryModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import com.jess.arms.integration.IRepositoryManager;

public class RebateReviewListModel extends BaseModel implements RebateHistoryModel {

    public RebateReviewListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

    @Override
    public final Observable queryRebates(HashMap map) {
        // The same getRebateList endpoint also backs RebateWaitGiveListModel and
        // RebateWaitSelectPrizeModel, so a change to its parameters affects all three models.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRebateList(map);
    }

}
