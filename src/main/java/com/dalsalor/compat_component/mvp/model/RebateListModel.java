/*
 * Gives a presenter two rebate requests as Observables built from the CommonService Retrofit
 * interface, which comes from the repository manager passed to the constructor. No request is sent
 * until the caller subscribes.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.RebateListContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Both queries are served by the rebate endpoints of their own names.
 */
public class RebateListModel extends BaseModel implements RebateListContractModel {

    public RebateListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        // Drops the repository manager, so checkAgain and checkRecharge must not be called after
        // onDestroy or they will hit a null reference.
        mRepositoryManager = null;
    }

    @Override
    public final Observable checkAgain(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkAgain(map);
    }

    @Override
    public final Observable checkRecharge(HashMap map) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkRecharge(map);
    }
}
