/*
 * Loads a page of entries for the HomeTestOpen contract by handing the parameter map to
 * CommonService.getGameOpenServerPage. a() clears gson and application after the base a().
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.HomeTestOpenContract;
import com.dalsalor.buff.mvp.model.api.service.CommonService;
import com.dalsalor.buff.mvp.model.entity.ClassifyXjhuiListFragmentResult;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

import java.util.Map;

import io.reactivex.q;

public class HomeTestOpenFragmentModel extends BaseModel implements HomeTestOpenContract.HomeTestOpenFragmentModel {

    Gson gson;
    Application application;

    public HomeTestOpenFragmentModel(j repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void a() {
        super.a();
        gson = null;
        application = null;
    }

    /**
     * Returns the same ClassifyXjhuiListFragmentResult type as HomeYYFragmentModel, though the two
     * call different service methods.
     */
    @Override
    public q<ClassifyXjhuiListFragmentResult> getGameOpenServerPage2(Map<String, Object> params) {
        return c.a(CommonService.class).getGameOpenServerPage(params);
    }

}
