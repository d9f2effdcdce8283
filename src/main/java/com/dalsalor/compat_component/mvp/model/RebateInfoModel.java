/*
 * Reads rebate info and reports a share. getRebateInfo and notifyShareState each forward their
 * params map to the CommonService call of the same name and return its Observable, and no state is
 * kept between the two.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.RebateInfoContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class RebateInfoModel extends BaseModel implements RebateInfoContractModel {

    public RebateInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable getRebateInfo(HashMap params) {
        // Calls getRebateInfo with params passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRebateInfo(params);
    }

    /**
     * Fetches the service through the same mRepositoryManager, so onDestroy cuts this call off
     * too.
     */
    @Override
    public Observable notifyShareState(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).notifyShareState(params);
    }

    @Override
    public void onDestroy() {
        // Any getRebateInfo call after this throws NullPointerException.
        mRepositoryManager = null;
    }
}
