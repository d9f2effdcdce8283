/*
 * Model for NewOpenSerActContract with no requests; besides the constructor it only overrides a(),
 * which calls super.a() and then clears gson and application.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.NewOpenSerActContract;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

public class NewOpenSerActModel extends BaseModel implements NewOpenSerActContract.NewOpenSerActModel {
    Gson gson;
    Application application;

    public NewOpenSerActModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
