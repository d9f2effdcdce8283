/*
 * Loads the user's rebate data: getUserRebate passes its map to CommonService via c.a and returns
 * that call's result. a() runs the superclass's a() first, then sets gson and application to null.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.UserRebateContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.UserRebateResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class UserRebateModel extends BaseModel implements UserRebateContract.Model {
    Gson gson;
    Application application;

    public UserRebateModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }


    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<UserRebateResult> getUserRebate(Map<String, Object> map) {
        return c.a(CommonService.class).getUserRebate(map);
    }
}
