/*
 * Login-contract model with no requests of its own; a() calls super.a() and then clears the gson
 * and application fields, so those references are dropped only after the superclass step.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.LoginContract;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

public class LoginModel extends BaseModel implements LoginContract.LoginModel {
    Gson gson;
    Application application;

    public LoginModel(com.jess.arms.b.j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
