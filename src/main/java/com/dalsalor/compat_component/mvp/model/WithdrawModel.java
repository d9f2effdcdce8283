package com.dalsalor.compat_component.mvp.model;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.WithdrawResult;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Its three requests all cast a.a() to CommonService. The bank withdrawal takes a RequestBody,
 * while the two lookups take a map.
 */
public class WithdrawModel extends BaseModel implements contract.WithdrawModel {
    public WithdrawModel(k9.f_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public final oa.l_2<WithdrawResult> withdrawBank(RequestBody params) {
        return ((CommonService) a.a()).withdrawBank(params);
    }

    @Override
    public final oa.l_2 getWithdrawCheck(HashMap params) {
        return ((CommonService) a.a()).getappuserbindbankcardlist(params);
    }

    @Override
    public final oa.l_2 getWithdrawRule(HashMap params) {
        return ((CommonService) a.a()).ktx(params);
    }

    /**
     * Clears a last. withdrawBank, getWithdrawCheck and getWithdrawRule then throw
     * NullPointerException if they are called.
     */
    @Override
    public final void onDestroy() {
        a = null;
    }
}
