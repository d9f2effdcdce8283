/*
 * Implements the WelfareModel contract with a single request and releases the repository manager
 * in onDestroy.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.WelfareModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;
import io.reactivex.Observable;
import java.util.HashMap;
import com.jess.arms.integration.IRepositoryManager;

public class ServiceModel extends BaseModel implements WelfareModel {

    public ServiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }

    @Override
    public final Observable requestWelfareList(HashMap map) {
        // requestWelfareList is served by the getphone endpoint, not a welfare-named one, and the
        // map is forwarded unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getphone(map);
    }
}
