/*
 * Gives the limited-time-discount contract one request: getDiscountActivityById2 hands its map to
 * CommonService.getDiscountActivityById through c.a(CommonService.class) and returns that result
 * unchanged. The a() override calls super.a() and then nulls gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.LimitTimeDiscountContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.LimitTimeDiscountResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class LimitTimeDiscountModel extends BaseModel implements LimitTimeDiscountContract.LimitTimeDiscountModel {
    Gson gson;
    Application application;

    public LimitTimeDiscountModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<LimitTimeDiscountResult> getDiscountActivityById2(Map<String, Object> map) {
        // The map must already hold every parameter, because this method adds none.
        return c.a(CommonService.class).getDiscountActivityById(map);
    }
}
