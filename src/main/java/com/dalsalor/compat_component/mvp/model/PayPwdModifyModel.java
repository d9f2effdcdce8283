/*
 * Sends a pay-password change. pwdModify passes an okhttp RequestBody that the caller has already
 * built to CommonService.pwdModify and returns its Observable of BaseResult.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.PasswordModifyModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BaseModel;

import okhttp3.RequestBody;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class PayPwdModifyModel extends BaseModel implements PasswordModifyModel {

    public PayPwdModifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Unlike the models that take a HashMap, this one forwards the body exactly as the caller
     * encoded it, media type included.
     */
    @Override
    public Observable<BaseResult> pwdModify(RequestBody params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).pwdModify(params);
    }

}
