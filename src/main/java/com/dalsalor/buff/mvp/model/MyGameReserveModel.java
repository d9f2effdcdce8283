/*
 * Fetches the reserved-games list for its contract by passing the caller's map to
 * CommonService.getMyGameReserve via c.a(CommonService.class) and returning the result untouched.
 * a() calls super.a() and then clears gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.MyGameReserveContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.MyGameReserveResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class MyGameReserveModel extends BaseModel implements MyGameReserveContract.MyGameReserveModel {
    Gson gson;
    Application application;

    public MyGameReserveModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<MyGameReserveResult> getMyGameReserve2(Map<String, Object> map) {
        // No default paging or filter keys are added here, so an empty map is passed on empty.
        return c.a(CommonService.class).getMyGameReserve(map);
    }
}
