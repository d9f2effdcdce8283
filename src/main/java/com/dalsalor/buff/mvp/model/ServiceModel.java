/*
 * Exposes a single query, getPhone, which hands its map to CommonService. gson and application are
 * cleared in a() after the superclass's a() runs.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.ServiceModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class ServiceModel extends BaseModel implements ServiceModelContract.Model {
    Gson gson;
    Application application;

    public ServiceModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }


    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<UserServiceResult> getPhone(Map<String, Object> map) {
        return c.a(CommonService.class).getphone(map);
    }
}
