/*
 * Model with a single call for checking a pay password. validatePayPsw sends a params map to the
 * CommonService endpoint of the same name and returns its Observable, and onDestroy releases the
 * repository manager that the call relies on.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.ModifyPayPswContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class ModifyPayPswModel extends BaseModel implements ModifyPayPswContractModel {

    public ModifyPayPswModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The service proxy is fetched on each call rather than stored, so nothing here holds it past
     * the manager.
     */
    @Override
    public Observable validatePayPsw(HashMap params) {
        // Passes params unchanged to validatePayPsw.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).validatePayPsw(params);
    }

    @Override
    public void onDestroy() {
        // Any validatePayPsw call after this throws NullPointerException.
        mRepositoryManager = null;
    }
}
