/*
 * Holds no requests of its own. Its only override, a(), calls the superclass's a() first and then
 * sets the gson and application fields to null.
 */
package com.dalsalor.buff.mvp.model;

import android.app.Application;

import com.dalsalor.buff.mvp.contract.SetPayPswModelContract;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

public class SetPayPswModel extends BaseModel implements SetPayPswModelContract.Model {
    Gson gson;
    Application application;

    public SetPayPswModel(com.jess.arms.b.j appComponent) {
        super(appComponent);
    }


    @Override
    public void a() {
        super.a();
        this.gson = null;
        this.application = null;
    }
}
