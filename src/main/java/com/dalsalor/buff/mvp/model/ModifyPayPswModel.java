/*
 * Serves the modify-pay-password contract by forwarding the caller's map to
 * CommonService.validatePayPsw and returning that result as is. a() calls super.a() before
 * clearing gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.ModifyPayPswContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseDataResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class ModifyPayPswModel extends BaseModel implements ModifyPayPswContract.ModifyPayPswModel {
    Gson gson;
    Application application;

    public ModifyPayPswModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public io.reactivex.q<BaseDataResult> validatePayPsw2(Map<String, Object> map) {
        // Whatever fields the check needs must already be in the map; nothing is added or encoded
        // here.
        return c.a(CommonService.class).validatePayPsw(map);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
