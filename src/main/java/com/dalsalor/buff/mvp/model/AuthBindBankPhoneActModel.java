package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.AuthBindBankPhoneContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.AuthPhoneBean;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

/**
 * Checks the SMS code for a bank-phone binding. Params go through unchanged and the result is
 * returned as an AuthPhoneBean.
 */
public class AuthBindBankPhoneActModel extends BaseModel implements AuthBindBankPhoneContract.AuthBindBankPhoneContractModel {
    Application application;
    Gson gson;

    public AuthBindBankPhoneActModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<AuthPhoneBean> checkBankSmsCode(Map<String, Object> params) {
        return c.a(CommonService.class).appuserbindbankchecksmscode(params);
    }
}
