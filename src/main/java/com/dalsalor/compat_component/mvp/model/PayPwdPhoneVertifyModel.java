package com.dalsalor.compat_component.mvp.model;

import app.contract.AddressModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import com.jess.arms.integration.IRepositoryManager;
import io.reactivex.Observable;

/**
 * There is no onDestroy override here, so a is not cleared by this class.
 */
public class PayPwdPhoneVertifyModel extends BaseModel implements AddressModel {

    public PayPwdPhoneVertifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable deleteAddress(HashMap params) {
        // Despite the contract name, this sends params to getCode.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCode(params);
    }

    @Override
    public Observable saveAddress(HashMap params) {
        // Despite the contract name, this sends params to codeNext.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).codeNext(params);
    }
}
