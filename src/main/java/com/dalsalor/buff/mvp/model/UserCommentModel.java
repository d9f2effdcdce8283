/*
 * Defines no requests. a() lets the superclass's a() run and then drops the gson and application
 * references by setting them to null.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.UserCommentContract;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

public class UserCommentModel extends BaseModel implements UserCommentContract.Model {
    Gson gson;
    Application application;

    public UserCommentModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }


    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
