/*
 * Supplies the two server calls of the pay-password phone check. Each one passes the caller's map
 * unchanged to a CommonService method reached through the inherited c and returns that call's
 * result.
 */
package com.dalsalor.buff.mvp.model;

import com.dalsalor.buff.mvp.contract.PayPwdPhoneVerifyModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.q;

import java.util.Map;

public class PayPwdPhoneVertifyModel extends BaseModel implements PayPwdPhoneVerifyModelContract.Model {

    public PayPwdPhoneVertifyModel(j repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Backed by codeNext, which is the service method to follow when tracing this step.
     */
    @Override
    public q<BaseResult> submitNextStep(Map<String, Object> params) {
        return c.a(CommonService.class).codeNext(params);
    }

    @Override
    public q<BaseResult> requestCode(Map<String, Object> params) {
        return c.a(CommonService.class).getCode(params);
    }
}
