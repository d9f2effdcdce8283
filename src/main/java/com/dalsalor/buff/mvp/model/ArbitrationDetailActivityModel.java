package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.ArbitrationDetailContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.ArbitrationDetailResult;
import com.dalsalor.buff.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Detail is fetched from a param map; cancellation sends a prebuilt RequestBody. Both return the
 * service observable untouched.
 */
public class ArbitrationDetailActivityModel extends BaseModel implements ArbitrationDetailContract.ArbitrationDetailContractModel {
    Application application;
    Gson gson;

    public ArbitrationDetailActivityModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }

    @Override
    public io.reactivex.q<ArbitrationDetailResult> getArbitrationDetail2(Map<String, Object> params) {
        return c.a(CommonService.class).getArbitrationDetail(params);
    }

    @Override
    public io.reactivex.q<BaseResult> cancelArbitration2(RequestBody body) {
        return c.a(CommonService.class).cancelArbitration(body);
    }
}
