/*
 * Loads common problems: commonProblem hands its query map to CommonService through c.a and
 * returns a CommonProblemResult-typed result. a() runs super.a() and then sets gson and
 * application to null.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.WebQueModelContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.CommonProblemResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

public class WebQueModel extends BaseModel implements WebQueModelContract.Model {
    Gson gson;
    Application application;

    public WebQueModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }


    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<CommonProblemResult> commonProblem(Map<String, Object> map) {
        return c.a(CommonService.class).commonProblem(map);
    }
}
