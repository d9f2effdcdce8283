/*
 * Forwards two phone-verification calls, getCode and codeNext, to the CommonService methods of the
 * same names and returns their Observables with the params maps untouched. Nothing here makes
 * getCode run before codeNext; that order is up to the caller.
 */
package com.dalsalor.compat_component.mvp.model;

import app.contract.PayPwdPhoneVertifyContractModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

public class PayPwdPhoneVertifyModel extends BaseModel implements PayPwdPhoneVertifyContractModel {

    public PayPwdPhoneVertifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The service proxy is fetched from the repository manager on each call, not cached in this
     * class.
     */
    @Override
    public Observable getCode(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCode(params);
    }

    @Override
    public Observable codeNext(HashMap params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).codeNext(params);
    }
}
