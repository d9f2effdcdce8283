package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BaseModel;

import okhttp3.RequestBody;

import app.contract.PayPasswordApi;

import k9.f_2;

import oa.l_2;

/**
 * The only call is updatePayPsw, and the request body is passed through unchanged.
 */
public class ConfirmPayPswModel extends BaseModel implements PayPasswordApi {

    public ConfirmPayPswModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final l_2<BaseResult> updatePayPsw(RequestBody body) {
        return ((CommonService)a.a()).updatePayPsw(body);
    }

    /**
     * Calling updatePayPsw after this throws NullPointerException.
     */
    @Override
    public final void onDestroy() {
        a = null;
    }
}
