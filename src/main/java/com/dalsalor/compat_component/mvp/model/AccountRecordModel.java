/*
 * Model with no request methods of its own that drops its Gson and Application references on
 * destroy.
 */
package com.dalsalor.compat_component.mvp.model;

import android.app.Application;

import app.contract.AccountModel;
import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

public class AccountRecordModel extends BaseModel implements AccountModel {
    Application application;
    Gson gson;

    public AccountRecordModel(com.jess.arms.integration.IRepositoryManager appComponent) {
        super(appComponent);
    }

    @Override
    public void onDestroy() {
        // BaseModel's teardown runs before the fields are cleared.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
