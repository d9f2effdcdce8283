/*
 * Model that sends a bank-card phone verification through the Retrofit CommonService and clears
 * its Gson and Application references when destroyed.
 */
package com.dalsalor.compat_component.mvp.model;

import android.app.Application;

import com.dalsalor.compat_component.mvp.model.api.service.CommonService;
import com.dalsalor.compat_component.mvp.model.entity.AuthPhoneBean;
import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class AuthBindBankPhoneActModel extends BaseModel {
    Application application;
    Gson gson;

    public AuthBindBankPhoneActModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * The parameter map is passed to the service as given; no keys are added or checked here.
     */
    public Observable<AuthPhoneBean> verifyBankCardPhone(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).verifyBankCardPhone(params);
    }
}
