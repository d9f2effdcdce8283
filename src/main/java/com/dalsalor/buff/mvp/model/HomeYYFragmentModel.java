/*
 * Loads a page for the HomeYY contract by passing the parameter map to
 * CommonService.getapireservetagpage and returning its q unchanged. a() nulls gson and application
 * after the base a().
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.HomeYYContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.ClassifyXjhuiListFragmentResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class HomeYYFragmentModel extends BaseModel implements HomeYYContract.HomeYYFragmentModel {
    Gson gson;
    Application application;

    public HomeYYFragmentModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        gson = null;
        application = null;
    }

    /**
     * Nothing is added to params here, so any keys the service needs must already be in it.
     */
    @Override
    public q<ClassifyXjhuiListFragmentResult> getApiReserveTagPage(Map<String, Object> params) {
        return c.a(CommonService.class).getapireservetagpage(params);
    }

}
