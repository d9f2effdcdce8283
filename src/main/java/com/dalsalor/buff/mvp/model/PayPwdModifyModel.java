/*
 * Forwards a caller-built RequestBody to CommonService.pwdModify through c.a(CommonService.class)
 * and returns the result unchanged; unlike most sibling models, it keeps no fields and does not
 * override a().
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.PayPwdModifyContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BaseModel;

import okhttp3.RequestBody;

public class PayPwdModifyModel extends BaseModel implements PayPwdModifyContract.PayPwdModifyModel {
    public PayPwdModifyModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public io.reactivex.q<BaseResult> pwdModify2(RequestBody body) {
        return c.a(CommonService.class).pwdModify(body);
    }
}
