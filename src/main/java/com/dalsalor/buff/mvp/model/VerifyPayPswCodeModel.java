/*
 * Requests and checks verification codes. getCode and getVoiceCode both ask for a code, the latter
 * by voice, and verifyCode checks one. Each forwards its map to CommonService via c.a. The three
 * calls share no state here, so any ordering of request before verify is left to the caller. a()
 * clears gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.VerifyPayPswCodeModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class VerifyPayPswCodeModel extends BaseModel implements VerifyPayPswCodeModelContract.Model {
    Gson gson;
    Application application;

    public VerifyPayPswCodeModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public io.reactivex.q<BaseResult> getCode(Map<String, Object> objectHashMap) {
        return c.a(CommonService.class).getCode(objectHashMap);
    }

    @Override
    public io.reactivex.q<BaseResult> verifyCode(Map<String, Object> objectHashMap) {
        return c.a(CommonService.class).verifyCode(objectHashMap);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<BaseResult> getVoiceCode(Map<String, Object> objectHashMap) {
        return c.a(CommonService.class).getVoiceCode(objectHashMap);
    }
}
