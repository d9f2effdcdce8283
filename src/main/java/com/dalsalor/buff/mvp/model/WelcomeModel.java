/*
 * Model for WelcomeContract that adds no data calls of its own. Its only behaviour is the a()
 * override, which runs the base a() and then clears its two references.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.WelcomeContract;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

public class WelcomeModel extends BaseModel implements WelcomeContract.WelcomeModel {

    Gson gson;

    Application application;

    public WelcomeModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
