/*
 * Model for NewWelfareActContract with no requests; besides the constructor it only overrides a(),
 * which calls super.a() and then clears gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.NewWelfareActContract;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

public class NewWelfareActModel extends BaseModel implements NewWelfareActContract.NewWelfareActModel {
    Gson gson;
    Application application;

    public NewWelfareActModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
