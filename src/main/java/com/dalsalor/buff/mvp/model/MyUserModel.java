/*
 * Supplies the my-user contract with two requests. Each sends the caller's map to CommonService
 * through c.a(CommonService.class) and returns the result unchanged. a() calls super.a() before
 * clearing gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.MyUserContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.GetUserNumResult;
import com.dalsalor.buff.mvp.model.entity.GetUserResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class MyUserModel extends BaseModel implements MyUserContract.MyUserModel {
    Gson gson;
    Application application;

    public MyUserModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<GetUserResult> getAppUser(Map<String, Object> map) {
        // getAppUser maps to the service method extendappuser.
        return c.a(CommonService.class).extendappuser(map);
    }

    @Override
    public io.reactivex.q<GetUserNumResult> getUserAmount(Map<String, Object> map) {
        // getUserAmount maps to extenduseramount, a separate endpoint, so the two results come
        // from independent requests.
        return c.a(CommonService.class).extenduseramount(map);
    }
}
