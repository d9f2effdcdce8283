/*
 * Changes the pay password by posting a caller-built RequestBody to CommonService.updatePayPsw and
 * returning a BaseResult Observable. onDestroy clears the repository manager, after which
 * updatePayPsw throws NullPointerException.
 */
package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BaseModel;

import okhttp3.RequestBody;

import app.contract.PayPasswordApi;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class ConfirmPayPswModel extends BaseModel implements PayPasswordApi {

    public ConfirmPayPswModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final Observable<BaseResult> updatePayPsw(RequestBody body) {
        // The body is sent exactly as built; no encoding or checks happen here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updatePayPsw(body);
    }

    @Override
    public final void onDestroy() {
        mRepositoryManager = null;
    }
}
