package com.dalsalor.compat_component.mvp.model;

import app.contract.AddressModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import k9.f_2;
import oa.l_2;

/**
 * There is no onDestroy override here, so a is not cleared by this class.
 */
public class PayPwdPhoneVertifyModel extends BaseModel implements AddressModel {

    public PayPwdPhoneVertifyModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2 deleteAddress(HashMap params) {
        // Despite the contract name, this sends params to getCode.
        return ((CommonService) a.a()).getCode(params);
    }

    @Override
    public l_2 saveAddress(HashMap params) {
        // Despite the contract name, this sends params to codeNext.
        return ((CommonService) a.a()).codeNext(params);
    }
}
