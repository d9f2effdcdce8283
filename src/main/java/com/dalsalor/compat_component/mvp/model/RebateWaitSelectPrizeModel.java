/*
 * Supplies a rebate list for prize selection by returning CommonService.getRebateList as an
 * unsubscribed Observable, with no scheduler or retry added. This is the same endpoint the other
 * rebate list models use.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.RebateWaitSelectPrizeContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import com.jess.arms.integration.IRepositoryManager;

public class RebateWaitSelectPrizeModel extends BaseModel implements RebateWaitSelectPrizeContractModel {

    public RebateWaitSelectPrizeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        // Releases the repository manager, so getRebateList must not be called after onDestroy.
        mRepositoryManager = null;
    }

    @Override
    public final Observable getRebateList(HashMap map) {
        // This returns whatever getRebateList emits, untouched, with the caller's map
        // forwarded as is.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRebateList(map);
    }
}
