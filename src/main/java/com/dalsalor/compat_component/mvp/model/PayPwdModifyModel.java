package com.dalsalor.compat_component.mvp.model;

import app.contract.PasswordModifyModel;
import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BaseModel;

import okhttp3.RequestBody;

import k9.f_2;
import oa.l_2;

/**
 * This class does not override onDestroy, unlike its sibling models.
 */
public class PayPwdModifyModel extends BaseModel implements PasswordModifyModel {

    public PayPwdModifyModel(f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public l_2<BaseResult> pwdModify(RequestBody params) {
        // Sends a prebuilt RequestBody, so the caller supplies the whole payload and its encoding.
        return ((CommonService) a.a()).pwdModify(params);
    }

}
