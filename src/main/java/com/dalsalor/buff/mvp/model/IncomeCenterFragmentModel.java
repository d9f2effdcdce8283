/*
 * Model for the income-centre contract that adds no requests of its own; apart from the
 * constructor it only overrides a(), which calls super.a() before clearing its gson and
 * application fields.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.IncomeCenterContract;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

public class IncomeCenterFragmentModel extends BaseModel implements IncomeCenterContract.IncomeCenterModel {
    Gson gson;
    Application application;

    public IncomeCenterFragmentModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
