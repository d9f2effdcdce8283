/*
 * Submits a name verification: verifiedName hands its query map, not a RequestBody, to
 * CommonService through c.a and returns the BaseResult-typed result. The only state is the gson
 * and application pair, which a() sets to null after super.a().
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.VerifiedModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class VerifiedModel extends BaseModel implements VerifiedModelContract.Model {
    Gson gson;
    Application application;

    public VerifiedModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }


    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<BaseResult> verifiedName(Map<String, Object> map) {
        return c.a(CommonService.class).verifiedName(map);
    }
}
