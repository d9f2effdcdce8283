/*
 * Makes no remote calls of its own. It only passes repositoryManager to BaseModel and, in a(),
 * nulls gson and application after the base a() runs.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.HomeClassificationContract;
import com.google.gson.Gson;
import com.jess.arms.b.j;
import com.jess.arms.mvp.BaseModel;

public class HomeClassificationModel extends BaseModel implements HomeClassificationContract.HomeClassificationModel {
    Gson gson;
    Application application;

    public HomeClassificationModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        gson = null;
        application = null;
    }

}
